package io.presage.mraid;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import lang.NoValue;
import lang.jvm.functions.UnaryCallback;
import lang.jvm.internal.NullChecks;

public final class MraidEventDispatcher {

    public static final MraidEventDispatcher instance = new MraidEventDispatcher();

    private static final Map<String, UnaryCallback<MraidEvent,NoValue>> listeners;

    static {
        listeners = Collections.synchronizedMap(new LinkedHashMap<String, UnaryCallback<MraidEvent,NoValue>>());
    }

    private MraidEventDispatcher() {
        // no op
    }

    public static void dispatch(final MraidEvent event) {
        UnaryCallback<MraidEvent,NoValue> l = listeners.get(event.getKey());
        if(l != null) {
            l.invoke(event);
        }
    }

    public static void removeListener(String str) {
        listeners.remove(str);
    }

    public static void addListener(final String str, final UnaryCallback<? super MraidEvent, NoValue> listener) {
        // raw map: the listener may accept any supertype of MraidEvent
        Map listeners = MraidEventDispatcher.listeners;
        NullChecks.checkNotNull(listeners, "listeners");

        listeners.put(str, listener);
    }

}
