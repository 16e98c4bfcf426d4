// Stand-in for Paper's Commands registrar.
package io.papermc.paper.command.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;
import io.papermc.paper.plugin.configuration.PluginMeta;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class Commands {
    private final Map<String, LiteralCommandNode<CommandSourceStack>> nodes = new HashMap<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(final String literal) { return new LiteralArgumentBuilder<>(literal); }

    /**
     * Meta and description are ignored here, and no plugin-namespaced labels are added as in
     * Paper.
     */
    public void register(final PluginMeta meta, final LiteralCommandNode<CommandSourceStack> node,
                         final String description, final Collection<String> aliases) {
        nodes.put(node.literal(), node);
        aliases.forEach(alias -> nodes.put(alias, node));
    }

    public boolean dispatch(final CommandSourceStack source, final String[] words) {
        LiteralCommandNode<CommandSourceStack> node = null;
        Map<String, LiteralCommandNode<CommandSourceStack>> next = nodes;
        for (final String word : words) {
            node = next.get(word);
            if (node == null || !node.requirement().test(source)) return false;
            next = node.children();
        }
        node.command().applyAsInt(() -> source);
        return true;
    }
}
