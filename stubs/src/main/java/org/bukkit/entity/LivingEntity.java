// Stand-in for Bukkit's LivingEntity: as in the game, SCALE (the one attribute here) is there from the start.
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public class LivingEntity {
    private final AttributeInstance scale = new AttributeInstance();
    private final EntityType type;

    public LivingEntity(final EntityType type) { this.type = type; }

    public EntityType getType() { return type; }

    public AttributeInstance getAttribute(final Attribute attribute) { return scale; }

    /**
     * No-op; Bukkit adds the attribute.
     */
    public void registerAttribute(final Attribute attribute) { }
}
