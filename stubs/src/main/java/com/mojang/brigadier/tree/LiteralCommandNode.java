// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.context.CommandContext;

import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

/**
 * Plain data only; Brigadier's node also parses input.
 */
public record LiteralCommandNode<S>(String literal, Predicate<S> requirement, ToIntFunction<CommandContext<S>> command,
                                    Map<String, LiteralCommandNode<S>> children) {
}
