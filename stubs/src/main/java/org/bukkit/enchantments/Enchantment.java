// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK
}
