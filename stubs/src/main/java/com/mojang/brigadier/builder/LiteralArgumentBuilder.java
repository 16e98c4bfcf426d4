// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public final class LiteralArgumentBuilder<S> {
    private final Map<String, LiteralCommandNode<S>> children = new HashMap<>();
    private final String literal;
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(final String literal) { this.literal = literal; }

    public LiteralArgumentBuilder<S> requires(final Predicate<S> requirement) { this.requirement = requirement; return this; }

    public LiteralArgumentBuilder<S> executes(final ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

    /**
     * A second child with the same literal replaces the first here, where Brigadier merges the two
     * nodes.
     */
    public LiteralArgumentBuilder<S> then(final LiteralArgumentBuilder<S> child) { children.put(child.literal, child.build()); return this; }

    public LiteralCommandNode<S> build() { return new LiteralCommandNode<>(literal, requirement, command, children); }
}
