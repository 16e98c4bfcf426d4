// Stand-in for the Paper server: enables the plug-in that plugin.yml names and runs console lines.
package org.bukkit;

import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.configuration.PluginMeta;
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Commands commands = new Commands();

    public PluginManager getPluginManager() { return pluginManager; }

    public void enable(final Path folder) throws Exception {
        final Properties description = new Properties();
        // plugin.yml is parsed as Properties, so only flat 'key: value' lines are read, unlike
        // Paper's YAML loader.
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        final var plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        final var meta = new PluginMeta(description.getProperty("name"));
        plugin.init(this, meta, Files.createDirectories(folder.resolve("plugins")).resolve(meta.name()));
        plugin.onEnable();
        plugin.getLifecycleManager().fire(LifecycleEvents.COMMANDS, new ReloadableRegistrarEvent<>(commands));
    }

    public void run(final CommandSender sender, final String line) {
        final String[] words = line.trim().split("\\s+");
        // 'spawn <type>' is built into this stub rather than being a server command: it fires a
        // spawn event on a fresh Mob and replies with its scale.
        final EntityType type = words.length == 2 && words[0].equals("spawn") ? EntityType.fromName(words[1]) : null;
        if (type != null) {
            final Mob mob = new Mob(type);
            pluginManager.callEvent(new CreatureSpawnEvent(mob));
            sender.sendRichMessage(words[1] + " scale " + mob.getAttribute(Attribute.SCALE).getBaseValue());
        } else if (!commands.dispatch(() -> sender, words)) {
            sender.sendRichMessage("Unknown command");
        }
    }

    public static void main(final String[] args) throws Exception {
        final Server server = new Server();
        server.enable(Path.of(""));
        final var input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            server.run(new CommandSender(permission -> true, System.out::println), line);
        }
    }
}
