// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
	private final Player clicker;

	public InventoryClickEvent(Player clicker) {
		this.clicker = clicker;
	}

	public Entity getWhoClicked() {
		return clicker;
	}
}
