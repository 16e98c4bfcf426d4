// Stand-in for Bukkit's EntityType, with a few of the game's types.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE(true, true), CREEPER(true, true), PIG(true, true), PLAYER(true, false), ARROW(false, true);

    private final boolean alive;
    private final boolean spawnable;

    EntityType(final boolean alive, final boolean spawnable) {
        this.alive = alive;
        this.spawnable = spawnable;
    }

    /**
     * Matches constant names ignoring case; Bukkit looks up lowercase key names.
     */
    public static EntityType fromName(final String name) {
        for (final EntityType type : values()) {
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        return null;
    }

    public boolean isAlive() { return alive; }

    public boolean isSpawnable() { return spawnable; }
}
