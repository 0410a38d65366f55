// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * An online player of the stand-in server; what is sent to them is printed as "[NAME] message".
 */
public class Player implements Entity, CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Set<Player> hidden = new HashSet<Player>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public EntityType getType() {
		return EntityType.PLAYER;
	}

	/**
	 * Made from the name, as on a server without sign-in, so a player keeps it across joins.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * No permission is declared in plugin.yml, so every one defaults to operators.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * The selected hotbar slot's item, an AIR item when it is empty.
	 */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	/**
	 * Nothing to send: the stand-in has no client.
	 */
	public void updateInventory() {
	}

	public void openInventory(PlayerInventory other) {
		sendMessage("opened the inventory of " + other.getHolder().getName() + ":" + other);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	public boolean teleport(Player to) {
		return teleport(to.getLocation());
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	/**
	 * This player no longer sees the other one.
	 */
	public void hidePlayer(Player other) {
		hidden.add(other);
	}

	public void showPlayer(Player other) {
		hidden.remove(other);
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	/**
	 * The reason is printed and the player leaves the server.
	 */
	public void kickPlayer(String reason) {
		sendMessage("kicked: " + reason);
		Bukkit.getServer().quit(this);
	}

	/**
	 * Runs the line as this player's command, without the leading slash.
	 */
	public boolean performCommand(String line) {
		return Bukkit.getServer().dispatchCommand(this, line);
	}
}
