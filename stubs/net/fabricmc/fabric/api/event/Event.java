// Stand-in for Fabric API's Event: listeners in the order they registered, called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** The invoker is made once over the live list, so listeners registered later are called too. */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    /**
     * No phased register here, unlike Fabric API.
     */
    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /** What has registered, for the game's side to see; Fabric API keeps this to itself. */
    public List<T> listeners() {
        return Collections.unmodifiableList(listeners);
    }
}
