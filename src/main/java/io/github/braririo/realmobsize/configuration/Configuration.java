/*
 * Holds the settings read from realmobsize.yml, mapped by Configurate: a scale value per entity
 * type and the two reload messages.
 */
package io.github.braririo.realmobsize.configuration;

import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;

import java.util.Objects;

import org.bukkit.entity.EntityType;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.configurate.objectmapping.ConfigSerializable;

@ConfigSerializable
public record Configuration(
        // Never NULL
        @NotNull Object2DoubleArrayMap<EntityType> sizeMap,
        Messages messages
) {
    /**
     * Rejects a null size map at construction, so sizeMap() never returns null; messages is not
     * checked.
     */
    public Configuration {
        Objects.requireNonNull(sizeMap, "Size Map");
    }

    @Override
    @NotNull
    public Object2DoubleArrayMap<EntityType> sizeMap() {
        return this.sizeMap;
    }

    @ConfigSerializable
    public record Messages(
            String successfullyReloaded,
            String failedToReload) {
    }
}
