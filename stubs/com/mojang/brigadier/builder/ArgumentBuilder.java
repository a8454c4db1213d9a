// Brigadier stand-in written for this mod's calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final CommandNode<S> node;

    ArgumentBuilder(String name, ArgumentType<?> type) { node = new CommandNode<>(name, type); }

    public T then(ArgumentBuilder<S, ?> argument) { node.addChild(argument.build()); return (T) this; }
    public T requires(Predicate<S> requirement) { node.requirement = requirement; return (T) this; }
    public T executes(Command<S> command) { node.command = command; return (T) this; }
    /**
     * Every call returns one node made in the constructor, while Brigadier builds a new node each
     * time.
     */
    public CommandNode<S> build() { return node; }
}
