// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.configuration.PluginMeta;
import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;

import java.io.InputStream;
import java.nio.file.Path;

import net.kyori.adventure.text.logger.slf4j.ComponentLogger;
import org.bukkit.Server;

public abstract class JavaPlugin {
    private final LifecycleEventManager lifecycleManager = new LifecycleEventManager();
    private Server server;
    private PluginMeta meta;
    private Path dataPath;

    /**
     * Bukkit sets these up while loading. Here callers must call init before onEnable, or the
     * getters give null.
     */
    public final void init(final Server server, final PluginMeta meta, final Path dataPath) {
        this.server = server;
        this.meta = meta;
        this.dataPath = dataPath;
    }

    public abstract void onEnable();

    public Path getDataPath() { return dataPath; }

    public InputStream getResource(final String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public ComponentLogger getComponentLogger() { return ComponentLogger.logger(meta.name()); }

    public LifecycleEventManager getLifecycleManager() { return lifecycleManager; }

    public PluginMeta getPluginMeta() { return meta; }

    public Server getServer() { return server; }
}
