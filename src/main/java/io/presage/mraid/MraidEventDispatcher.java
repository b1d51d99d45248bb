/*
 * Routes MRAID events to callbacks registered by string key, holding at most one callback per key
 * in a process-wide synchronized map. Callers register with addListener, events go to the callback
 * whose key equals the event's getKey(), and removeListener unregisters.
 */
package io.presage.mraid;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MraidEventDispatcher {

    public static final MraidEventDispatcher instance = new MraidEventDispatcher();

    private static final Map<String, Function1<MraidEvent,Unit>> listeners;

    static {
        listeners = Collections.synchronizedMap(new LinkedHashMap<String, Function1<MraidEvent,Unit>>());
    }

    private MraidEventDispatcher() {
        // no op
    }

    public static void dispatch(final MraidEvent event) {
        // An event whose key has no registered callback is dropped silently.
        Function1<MraidEvent,Unit> l = listeners.get(event.getKey());
        if(l != null) {
            l.invoke(event);
        }
    }

    public static void removeListener(String str) {
        listeners.remove(str);
    }

    public static void addListener(final String str, final Function1<? super MraidEvent, Unit> listener) {
        // raw map: the listener may accept any supertype of MraidEvent
        Map listeners = MraidEventDispatcher.listeners;
        Intrinsics.checkNotNull(listeners, "listeners");

        // Registering again under the same key replaces the earlier callback.
        listeners.put(str, listener);
    }

}
