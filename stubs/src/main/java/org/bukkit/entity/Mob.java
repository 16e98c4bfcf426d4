// Stand-in for Bukkit's Mob.
package org.bukkit.entity;

public class Mob extends LivingEntity {
    public Mob(final EntityType type) { super(type); }
}
