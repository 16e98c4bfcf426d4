/*
 * Converts the sizeMap node of realmobsize.yml to and from a map from entity type to scale. Each
 * child key must name an entity type that is alive and spawnable; otherwise deserialization fails,
 * and the whole configuration load fails with it.
 */
package io.github.braririo.realmobsize.configuration;

import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;

import java.lang.reflect.Type;
import java.util.Objects;

import org.bukkit.entity.EntityType;
import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;
import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

@NullMarked
public enum SizeMapSerializer implements TypeSerializer<Object2DoubleArrayMap<EntityType>> {
    INSTANCE;

    @Override
    public Object2DoubleArrayMap<EntityType> deserialize(final Type type, final ConfigurationNode node) throws SerializationException {
        final var childrenMap = node.childrenMap();
        final var sizeMap = new Object2DoubleArrayMap<EntityType>(childrenMap.size());
        for (final var childEntry : childrenMap.entrySet()) {
            // Keys are matched by EntityType.fromName, which returns null for an unknown name.
            final var entityType = EntityType.fromName(Objects.requireNonNull(childEntry.getKey(), "Children Key").toString());
            if (entityType == null) {
                throw new SerializationException("Invalid Entity Type");
            }
            if (!entityType.isAlive() || !entityType.isSpawnable()) {
                throw new SerializationException("Invalid Entity Type provided. Must be a valid Mob EntityType type, provided: " + entityType);
            }

            // Configurate yields 0 when the value is missing or not numeric, and the spawn
            // listener then leaves such mobs at their default size.
            final double size = childEntry.getValue().getDouble();

            sizeMap.put(entityType, size);
        }
        return sizeMap;
    }

    @Override
    public void serialize(final Type type, @Nullable final Object2DoubleArrayMap<EntityType> obj, final ConfigurationNode node) throws SerializationException {
        if (obj == null) {
            node.raw(null);
            return;
        }

        // Each entry becomes a child node keyed by the enum constant name, holding the scale as a
        // double.
        for (var sizeEntry : obj.object2DoubleEntrySet()) {
            node.node(sizeEntry.getKey().name()).set(sizeEntry.getDoubleValue());
        }
    }
}
