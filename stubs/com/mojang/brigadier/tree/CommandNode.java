// Brigadier stand-in written for this mod's calls: a literal (no type) or an argument node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final ArgumentType<?> type;
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    public CommandNode(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    public void addChild(CommandNode<S> node) { children.put(node.name, node); }

    // False when a literal does not match the next word.
    public boolean parse(StringReader reader, Map<String, Object> args) throws CommandSyntaxException {
        if (type != null) args.put(name, type.parse(reader));
        else if ((reader.getRemaining() + " ").startsWith(name + " ")) reader.setCursor(reader.getCursor() + name.length());
        else return false;
        return true;
    }
}
