// Stand-in for Bukkit's AttributeInstance.
package org.bukkit.attribute;

/**
 * Holds no modifiers, unlike Bukkit's.
 */
public final class AttributeInstance {
    private double baseValue = 1.0;

    public double getBaseValue() { return baseValue; }

    public void setBaseValue(final double baseValue) { this.baseValue = baseValue; }
}
