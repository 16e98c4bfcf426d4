// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {
    private final List<Consumer<Event>> executors = new ArrayList<>();

    /**
     * Priority and plugin are ignored; handlers run in registration order.
     */
    public void registerEvent(final Class<? extends Event> type, final Listener listener, final EventPriority priority,
                              final EventExecutor executor, final JavaPlugin plugin) {
        executors.add(event -> {
            if (type.isInstance(event)) executor.execute(listener, event);
        });
    }

    public void callEvent(final Event event) { executors.forEach(executor -> executor.accept(event)); }
}
