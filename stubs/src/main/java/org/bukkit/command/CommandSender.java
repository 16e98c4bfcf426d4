// Stand-in for Bukkit's CommandSender: it sends MiniMessage text as plain text.
package org.bukkit.command;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.kyori.adventure.text.minimessage.MiniMessage;

public record CommandSender(Predicate<String> permissions, Consumer<String> output) {
    public boolean hasPermission(final String permission) { return permissions.test(permission); }

    public void sendRichMessage(final String message) { output.accept(MiniMessage.miniMessage().stripTags(message)); }
}
