// Stand-in for Brigadier's CommandDispatcher, CommandContext, builders.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /**
     * Unknown words and incomplete commands throw IllegalArgumentException or NullPointerException
     * here, unlike Brigadier, which throws its checked CommandSyntaxException.
     */
    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" ")) {
            node = node.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown command: " + word));
            if (node.type != null) arguments.put(node.name, node.type.apply(word));
        }
        return Objects.requireNonNull(node.command, "Incomplete command").applyAsInt(new CommandContext<>(source, arguments));
    }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {}

    public static class ArgumentBuilder<S> extends ArrayList<ArgumentBuilder<S>> {
        private final String name;
        private final Function<String, ?> type;
        private ToIntFunction<CommandContext<S>> command;

        public ArgumentBuilder(String name, Function<String, ?> type) { this.name = name; this.type = type; }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            add(child);
            return this;
        }

        public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
            this.command = command;
            return this;
        }
    }
}
