// Brigadier stand-in written for this mod's calls: parses space-separated input along the tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> getRoot() { return root; }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        return command.build();
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            CommandNode<S> from = node;
            CommandSyntaxException error = new CommandSyntaxException(from == root ? "Unknown command" : "Incorrect argument for command");
            if (from != root && (reader.peek() != ' ' || reader.getRemaining().length() < 2)) throw error; // one space, then more
            if (from != root) reader.skip();
            int start = reader.getCursor();
            for (CommandNode<S> child : from.getChildren()) {
                try {
                    // The first usable child that parses, in the order added, is kept, and nothing
                    // is backtracked; Brigadier follows every child that parses and keeps the best
                    // full parse.
                    if (node == from && child.requirement.test(source) && child.parse(reader, args)) node = child;
                } catch (CommandSyntaxException exception) {
                    error = exception;
                    reader.setCursor(start);
                }
            }
            if (node == from) throw error;
        }
        if (node.command == null) throw new CommandSyntaxException(node == root ? "Unknown command" : "Incomplete command");
        return node.command.run(new CommandContext<>(source, args));
    }
}
