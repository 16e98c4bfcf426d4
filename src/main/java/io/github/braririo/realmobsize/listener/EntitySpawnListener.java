/*
 * Scales mobs as they spawn. The record is both listener and executor and is registered for
 * CreatureSpawnEvent at normal priority. On each spawn it looks up the mob's type in the current
 * configuration and sets the base scale attribute to that value, for example 1.5 for a type mapped
 * to 1.5.
 */
package io.github.braririo.realmobsize.listener;

import io.github.braririo.realmobsize.RealMobSize;

import java.util.Objects;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Mob;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.EventExecutor;
import org.jetbrains.annotations.NotNull;

public record EntitySpawnListener(RealMobSize plugin) implements EventExecutor, Listener {
    @Override
    public void execute(@NotNull final Listener listener, @NotNull final Event event) {
        if (!(event instanceof CreatureSpawnEvent spawnEvent)) return;

        if (!(spawnEvent.getEntity() instanceof Mob mob) || spawnEvent.isCancelled()) {
            return;
        }
        
        // Mobs without a scale attribute get one registered so the base value can be read and set.
        AttributeInstance attributeInstance = mob.getAttribute(Attribute.SCALE);
        if (attributeInstance == null) {
            mob.registerAttribute(Attribute.SCALE);
            attributeInstance = mob.getAttribute(Attribute.SCALE);
        }
        Objects.requireNonNull(attributeInstance, "Attribute instance");
        // Skip if the scale was already modified
        if (attributeInstance.getBaseValue() != 1.0) {
            return;
        }

        // Verify if the size is set to be a valid size
        final double sizeToApply = plugin.configLoader().instance().sizeMap().getDouble(mob.getType());
        if (sizeToApply <= 0) {
            // Not valid size
            return;
        }

        // Apply changes
        attributeInstance.setBaseValue(sizeToApply);
    }

    public static void register(final RealMobSize plugin) {
        final var listener = new EntitySpawnListener(plugin);
        plugin.getServer().getPluginManager().registerEvent(
                CreatureSpawnEvent.class, listener, EventPriority.NORMAL, listener, plugin);
    }
}
