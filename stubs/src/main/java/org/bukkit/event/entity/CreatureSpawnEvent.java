// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public final class CreatureSpawnEvent extends Event {
    private final LivingEntity entity;
    private boolean cancelled;

    /**
     * Carries no spawn reason, unlike Bukkit's.
     */
    public CreatureSpawnEvent(final LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(final boolean cancelled) { this.cancelled = cancelled; }
}
