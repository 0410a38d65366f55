// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;

/**
 * The 36 slots of a player, 0 to 8 being the hotbar, and the selected hotbar slot.
 */
public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	private final Player holder;
	private int heldItemSlot;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public Player getHolder() {
		return holder;
	}

	/**
	 * A copy of the slots, null where a slot is empty.
	 */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/**
	 * Keeps a copy of the item, so a later change to the given stack does not reach the slot.
	 */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/**
	 * The first empty slot, or -1 when all are filled.
	 */
	public int firstEmpty() {
		return Arrays.asList(items).indexOf(null);
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8)
			throw new IllegalArgumentException("hotbar slot 0 to 8");
		heldItemSlot = slot;
	}

	/**
	 * The filled slots, one a line.
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				s.append("\n  ").append(i).append(": ").append(items[i]);
		return s.toString();
	}
}
