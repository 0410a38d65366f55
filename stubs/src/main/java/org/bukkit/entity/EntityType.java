// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.entity;

public enum EntityType {
	PLAYER
}
