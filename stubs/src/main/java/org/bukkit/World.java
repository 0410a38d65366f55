// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit;

/**
 * The one world of the stand-in server: no blocks, only its spawn.
 */
public class World {
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
}
