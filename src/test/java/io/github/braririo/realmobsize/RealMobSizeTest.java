/*
 * Drives the plug-in through the stub server. Each test enables a fresh server on a temporary
 * folder, sends console lines as a sender whose output goes into a queue, and checks the first
 * reply. Other tests fire spawn events straight at hand-built entities and read back the SCALE
 * base value, or round-trip a size map through the serializer.
 */
package io.github.braririo.realmobsize;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.braririo.realmobsize.configuration.SizeMapSerializer;
import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.configurate.BasicConfigurationNode;

class RealMobSizeTest {
    /**
     * JUnit builds a new instance for each test, so the server and the message queue start empty
     * every time.
     */
    private final Server server = new Server();
    private final LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<>();
    @TempDir
    private Path folder;

    @BeforeEach
    void start() throws Exception { server.enable(folder); }

    private String run(final String line) throws Exception {
        server.run(new CommandSender(permission -> true, messages::add), line);
        // Takes only the first reply. If no reply comes, poll gives null after ten seconds, so the
        // assertion fails rather than hanging.
        return messages.poll(10, SECONDS);
    }

    private String reloadWith(final String sizeEntry) throws Exception {
        final Path file = folder.resolve("plugins/RealMobSize/realmobsize.yml");
        // Replaces the first 'name: number' text, up to its line end, with the given entry. The
        // config file must already exist, or readString throws.
        Files.writeString(file, Files.readString(file).replaceFirst("\\w+: \\d.*", sizeEntry));
        return run("rms reload");
    }

    private double spawn(final LivingEntity entity, final double scale, final boolean cancelled) {
        final var attribute = entity.getAttribute(Attribute.SCALE);
        // A preset base value shows whether the listener leaves an already-scaled entity alone.
        attribute.setBaseValue(scale);
        final var event = new CreatureSpawnEvent(entity);
        event.setCancelled(cancelled);
        server.getPluginManager().callEvent(event);
        return attribute.getBaseValue();
    }

    @Test
    void firstStartAppliesTheDefaultSizes() throws Exception { assertEquals("zombie scale 1.5", run("spawn zombie")); }

    @Test
    void creditLineNeedsThePermission() throws Exception {
        assertEquals("RealMobSize | by mobsmith", run("realmobsize"));
        assertEquals("RealMobSize | by mobsmith", run("rms"));
        server.run(new CommandSender(permission -> !permission.equals("rms.command"), messages::add), "rms");
        // No timeout is needed because the stub runs the line synchronously, so any reply is
        // already queued.
        assertEquals("Unknown command", messages.poll());
    }

    @Test
    void reloadTakesAGoodFileAndKeepsSizesOnABadOne() throws Exception {
        assertEquals("Reloaded RealMobSize", reloadWith("zombie: 2.0"));
        // In the stub, DRAGON is no EntityType, PLAYER is not spawnable and ARROW is not alive.
        // Each should fail the reload and leave zombies at 2.0.
        for (final String invalid : new String[] {"dragon: 3.0", "player: 3.0", "arrow: 3.0"}) {
            assertEquals("Failed to reload RealMobSize", reloadWith(invalid));
            assertEquals("zombie scale 2.0", run("spawn zombie"));
        }
    }

    @Test
    void spawnLeavesUnlistedCancelledScaledAndNonMobEntities() {
        assertEquals(1.0, spawn(new Mob(EntityType.PIG), 1.0, false));
        assertEquals(1.0, spawn(new Mob(EntityType.ZOMBIE), 1.0, true));
        assertEquals(2.0, spawn(new Mob(EntityType.ZOMBIE), 2.0, false));
        assertEquals(1.0, spawn(new LivingEntity(EntityType.ZOMBIE), 1.0, false));
    }

    @Test
    void serializedSizesReadBack() throws Exception {
        final var sizes = new Object2DoubleArrayMap<EntityType>(new EntityType[] {EntityType.CREEPER}, new double[] {0.5});
        final var node = BasicConfigurationNode.root();
        SizeMapSerializer.INSTANCE.serialize(sizes.getClass(), sizes, node);
        // fastutil maps compare by entries, so the read-back map must hold CREEPER at exactly 0.5.
        assertEquals(sizes, SizeMapSerializer.INSTANCE.deserialize(sizes.getClass(), node));
    }
}
