/*
 * Loads realmobsize.yml from the plugin data folder, copying the bundled default on first run, and
 * keeps the parsed Configuration in an AtomicReference. load builds a YAML loader that can read
 * the size map, parses the file once and wraps the result. reload reuses the same loader on
 * another thread and swaps the reference only when parsing succeeds, so readers through instance()
 * keep seeing the last good configuration.
 */
package io.github.braririo.realmobsize.configuration;

import io.github.braririo.realmobsize.RealMobSize;
import io.leangen.geantyref.TypeToken;

import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.entity.EntityType;
import org.spongepowered.configurate.CommentedConfigurationNode;
import org.spongepowered.configurate.ConfigurateException;
import org.spongepowered.configurate.yaml.NodeStyle;
import org.spongepowered.configurate.yaml.YamlConfigurationLoader;

public record ConfigurationLoader(AtomicReference<Configuration> configuration, YamlConfigurationLoader loader) {
    private static final String FILE_NAME = "realmobsize.yml";
    public static ConfigurationLoader load(final Path folderPath, final RealMobSize plugin) throws IOException {
        if (!Files.exists(folderPath)) {
            Files.createDirectory(folderPath);
        }

        final Path configPath = folderPath.resolve(FILE_NAME);
        if (!Files.exists(configPath)) {
            // The default file is taken from the plugin jar; if it is absent, requireNonNull
            // throws instead of creating an empty file.
            try(final var internalConfig = plugin.getResource(FILE_NAME)) {
                Files.copy(Objects.requireNonNull(internalConfig, "Plugin Configuration"), configPath);
            }
        }

        final var loader =  YamlConfigurationLoader.builder()
                .path(configPath)
                .defaultOptions(options -> options.serializers(builder -> {
                    // Without this registration Configurate has no way to build the fastutil map
                    // field of Configuration.
                    builder.register(new TypeToken<Object2DoubleArrayMap<EntityType>>() {}, SizeMapSerializer.INSTANCE);
                }))
                .nodeStyle(NodeStyle.BLOCK)
                .build();
        final CommentedConfigurationNode node = loader.load();
        var config = node.get(Configuration.class);
        return new ConfigurationLoader(new AtomicReference<>(config), loader);
    }

    public Configuration instance() {
        return this.configuration.get();
    }

    public CompletableFuture<Configuration> reload() {
        // Runs on the common fork-join pool, since no executor is passed.
        return CompletableFuture.supplyAsync(() -> {
            try {
                final CommentedConfigurationNode node = loader.load();
                var newConfiguration = node.get(Configuration.class);
                this.configuration.set(newConfiguration);
                return newConfiguration;
            } catch (final ConfigurateException exception) {
                // ConfigurateException is checked, so it is wrapped to leave the supplier, and the
                // returned future completes exceptionally with it.
                throw new UncheckedIOException(exception);
            }
        });
    }

}
