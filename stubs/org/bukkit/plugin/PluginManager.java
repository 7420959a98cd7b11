// Stand-in for the Bukkit API, not the real one: only what WarnSystem and the stand-in server call.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	// The stand-in server fires no events, so a registered listener is not kept.
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}
}
