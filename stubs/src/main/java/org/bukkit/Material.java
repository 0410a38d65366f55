// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit;

public enum Material {
	AIR, ARROW, BARRIER, BOOK, CHEST, PACKED_ICE, PAPER, REDSTONE_TORCH_ON, STICK
}
