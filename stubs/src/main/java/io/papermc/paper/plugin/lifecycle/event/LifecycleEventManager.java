// Stand-in for Paper's LifecycleEventManager.
package io.papermc.paper.plugin.lifecycle.event;

import io.papermc.paper.plugin.lifecycle.event.handler.LifecycleEventHandler;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LifecycleEventManager {
    private final Map<LifecycleEventType<?>, List<LifecycleEventHandler<?>>> handlers = new HashMap<>();

    public <E> void registerEventHandler(final LifecycleEventType<E> type, final LifecycleEventHandler<? super E> handler) {
        handlers.computeIfAbsent(type, key -> new ArrayList<>()).add(handler);
    }

    @SuppressWarnings("unchecked")
    public <E> void fire(final LifecycleEventType<E> type, final E event) {
        handlers.getOrDefault(type, List.of()).forEach(handler -> ((LifecycleEventHandler<E>) handler).run(event));
    }
}
