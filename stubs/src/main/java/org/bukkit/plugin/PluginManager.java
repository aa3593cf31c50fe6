// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import org.bukkit.event.*;

public class PluginManager {

    public void registerEvents(Listener listener, Object plugin) { HandlerList.LISTENERS.add(listener); }
}
