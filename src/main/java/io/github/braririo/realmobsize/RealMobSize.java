/*
 * Boots the plugin by loading the YAML configuration first, then registering the command and the
 * spawn listener, both of which read it through configLoader(). If loading throws, the error is
 * logged and enabling stops there, so neither the command nor the listener gets registered.
 */
package io.github.braririo.realmobsize;

import io.github.braririo.realmobsize.commands.RealMobSizeCommand;
import io.github.braririo.realmobsize.configuration.ConfigurationLoader;
import io.github.braririo.realmobsize.listener.EntitySpawnListener;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public final class RealMobSize extends JavaPlugin {
    private ConfigurationLoader configLoader;

    @Override
    public void onEnable() {
        try {
            this.configLoader = ConfigurationLoader.load(getDataPath(), this);
        } catch (final IOException e) {
            getComponentLogger().info("An error occurred while loading configuration", e);
            return;
        }

        getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, new RealMobSizeCommand(this));
        EntitySpawnListener.register(this);
    }

    public ConfigurationLoader configLoader(){
        return this.configLoader;
    }
}
