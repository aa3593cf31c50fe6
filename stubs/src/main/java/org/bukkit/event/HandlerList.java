// Stand-in for the Bukkit API.
package org.bukkit.event;

import java.util.*;

public class HandlerList {

    /**
     * One list serves all events, unlike Bukkit's per-event lists.
     */
    public static final List<Listener> LISTENERS = new ArrayList<>();

    public static void unregisterAll(Listener listener) {
        LISTENERS.remove(listener);
    }
}
