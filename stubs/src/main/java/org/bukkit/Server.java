// Stand-in for a Minecraft server, and for the Bukkit API's Server, which a real server supplies.
// It loads a plug-in from its plugin.yml and turns typed lines into players' actions; there are no
// blocks, physics or network, only players, their inventories, positions, visibility and messages.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final String USAGE = "usage: join NAME [op] | quit NAME | look NAME | /TEXT | NAME /TEXT"
			+ " | NAME give MATERIAL [SLOT] | hold SLOT | goto X Y Z | use [OTHER] | drop | pickup MATERIAL"
			+ " | break | place | click | hurt";
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}
	};

	public Server() {
		Bukkit.server = this;
	}

	/**
	 * Loads the plug-in jar named first, then reads lines from standard input until its end.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;)
			server.line(line);
	}

	/**
	 * Reads plugin.yml, declares its commands, creates its main class and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Object> declared = (Map<String, Object>) yml.get("commands");
		if (declared != null)
			for (String name : declared.keySet())
				commands.put(name.toLowerCase(), new Command());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players);
	}

	public Player getPlayer(String name) {
		for (Player p : players)
			if (p.getName().equals(name))
				return p;
		return null;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Runs a command line, without its slash: split on spaces, the first word names the command.
	 * What the executor throws is reported, as on a real server.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void join(String name, boolean op) {
		Player p = new Player(name, op, world.getSpawnLocation());
		players.add(p);
		call(new PlayerJoinEvent(p));
	}

	public void quit(Player p) {
		call(new PlayerQuitEvent(p));
		players.remove(p);
	}

	/**
	 * Fires the event and tells whether it went through; a cancelled one prints "cancelled".
	 */
	private boolean call(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled())
			System.out.println("cancelled");
		return !event.isCancelled();
	}

	/**
	 * One typed line; one that is not understood prints the usage and is skipped.
	 */
	public void line(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (line.startsWith("/"))
				dispatchCommand(console, line.substring(1));
			else if (w[0].equals("join"))
				join(w[1], w.length > 2 && w[2].equals("op"));
			else if (w[0].equals("quit"))
				quit(online(w[1]));
			else if (w[0].equals("look"))
				look(online(w[1]));
			else if (w[1].startsWith("/")) {
				Player p = online(w[0]);
				String message = line.substring(line.indexOf('/'));
				if (call(new PlayerCommandPreprocessEvent(p, message)))
					dispatchCommand(p, message.substring(1));
			} else
				act(online(w[0]), w);
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println(USAGE);
		}
	}

	private Player online(String name) {
		Player p = getPlayer(name);
		if (p == null)
			throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	private void act(Player p, String[] w) {
		PlayerInventory inv = p.getInventory();
		switch (w[1]) {
		case "give":
			ItemStack item = new ItemStack(Material.valueOf(w[2]));
			inv.setItem(w.length > 3 ? Integer.parseInt(w[3]) : inv.firstEmpty(), item);
			break;
		case "hold":
			inv.setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "goto":
			Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			if (call(new PlayerMoveEvent(p)))
				p.teleport(to);
			break;
		case "use":
			if (w.length > 2)
				call(new PlayerInteractEntityEvent(p, online(w[2])));
			else
				call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
			break;
		case "drop":
			if (call(new PlayerDropItemEvent(p)))
				inv.setItem(inv.getHeldItemSlot(), null);
			break;
		case "pickup":
			ItemStack picked = new ItemStack(Material.valueOf(w[2]));
			if (call(new PlayerPickupItemEvent(p)))
				inv.setItem(inv.firstEmpty(), picked);
			break;
		case "break":
			call(new BlockBreakEvent(p));
			break;
		case "place":
			call(new BlockPlaceEvent(p));
			break;
		case "click":
			call(new InventoryClickEvent(p));
			break;
		case "hurt":
			if (call(new EntityDamageEvent(p)))
				p.setHealth(p.getHealth() - 1);
			break;
		default:
			throw new IllegalArgumentException(w[1]);
		}
	}

	/**
	 * Position, game mode, health, food level, filled slots, and who of the others sees the player.
	 */
	private void look(Player p) {
		Location l = p.getLocation();
		List<String> seers = new ArrayList<String>();
		for (Player o : players)
			if (o != p && o.canSee(p))
				seers.add(o.getName());
		System.out.println(p.getName() + " at " + l.getX() + " " + l.getY() + " " + l.getZ() + ", " + p.getGameMode()
				+ ", health " + p.getHealth() + ", food " + p.getFoodLevel() + p.getInventory() + "\n  seen by " + seers);
	}
}
