// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

/**
 * The server creates the plug-in's main class from plugin.yml and calls onEnable.
 */
public abstract class JavaPlugin {
	public void onEnable() {
	}

	/**
	 * The command that plugin.yml declares under this name, null when it declares none.
	 */
	public Command getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}
}
