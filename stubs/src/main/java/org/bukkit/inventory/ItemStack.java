// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.meta = meta.clone();
		return copy;
	}

	/**
	 * Type, amount and meta must all match, as the tool listeners rely on.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack))
			return false;
		ItemStack i = (ItemStack) o;
		return type == i.type && amount == i.amount && meta.equals(i.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, meta);
	}

	@Override
	public String toString() {
		return type + " x" + amount + meta;
	}

	/**
	 * The item as plain values for a YAML file; deserialize turns them back.
	 */
	public Map<String, Object> serialize() {
		// Name, lore and enchants sit at top level here; Bukkit's serialize puts them under a meta
		// key and leaves out an amount of 1.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("name", meta.getDisplayName());
		map.put("lore", meta.getLore());
		Map<String, Integer> enchants = new LinkedHashMap<String, Integer>();
		for (Map.Entry<Enchantment, Integer> e : meta.getEnchants().entrySet())
			enchants.put(e.getKey().name(), e.getValue());
		map.put("enchants", enchants);
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		// A map without amount cannot load here, while Bukkit's deserialize takes 1.
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
		item.meta.setDisplayName((String) map.get("name"));
		item.meta.setLore((List<String>) map.get("lore"));
		for (Map.Entry<String, Integer> e : ((Map<String, Integer>) map.get("enchants")).entrySet())
			item.meta.addEnchant(Enchantment.valueOf(e.getKey()), e.getValue(), true);
		return item;
	}
}
