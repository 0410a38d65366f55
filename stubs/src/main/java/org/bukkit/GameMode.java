// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
