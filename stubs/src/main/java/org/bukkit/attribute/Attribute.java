// Stand-in for Bukkit's Attribute.
package org.bukkit.attribute;

public enum Attribute {
    SCALE
}
