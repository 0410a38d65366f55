package xhzm.XHZtrack.XHZMod;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import xhzm.XHZtrack.XHZMod.command.Commands;
import xhzm.XHZtrack.XHZMod.events.FreezeItem;

/**
 * Drives the plug-in through the stand-in server as it is started: plugin.yml read, Base enabled,
 * then typed lines. The working folder is target/, where the plug-in writes plugins/.
 */
public class XHZModTest {
	/**
	 * File the plug-in writes for mod's saved inventory; tests expect it while mod is in
	 * moderation or has quit in it, and gone after a restore.
	 */
	private static final File INV = new File("plugins/XHZMod/Inventory/mod.yml");
	private static final File LOC = new File("plugins/XHZMod/Location/mod.yml");
	/**
	 * Expected hotbar slots 0 to 8 in moderation mode; the null is the empty slot 7, which the
	 * pickup test relies on.
	 */
	private static final List<Material> TOOLS = Arrays.asList(PAPER, BARRIER, ARROW, PACKED_ICE, CHEST, STICK, BOOK, null, REDSTONE_TORCH_ON);
	/**
	 * Kept so stop() can put the real standard output back after each test.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Player mod, bob;

	@Before
	public void start() throws Exception {
		// Removes files an earlier test left, such as saved inventories and locations, so each
		// test starts without them.
		delete(new File("plugins"));
		// These sets are static and outlive a Server, so a player still marked by a previous test
		// would change this one.
		Commands.isModeration.clear();
		Commands.isVanish.clear();
		FreezeItem.isfreeze.clear();
		// UTF-8 with autoflush, matching out(), so section signs and accents in messages compare
		// exactly.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load(getClass().getClassLoader());
		type("join mod op", "join bob");
		mod = server.getPlayer("mod");
		bob = server.getPlayer("bob");
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	/**
	 * Children go first because File.delete fails on a non-empty folder; listFiles gives null for
	 * a plain or missing file, which ends the recursion.
	 */
	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				delete(c);
		f.delete();
	}

	private void type(String... lines) {
		for (String line : lines)
			server.line(line);
	}

	private String out() throws Exception {
		String s = out.toString("UTF-8");
		// Cleared so the next call returns only new output; tests call out() once just to drop
		// earlier messages.
		out.reset();
		return s;
	}

	/**
	 * One entry per slot in order, null when empty, so indexOf gives slot numbers and the count of
	 * nulls gives empty slots.
	 */
	private static List<Material> types(Player p) {
		List<Material> types = new ArrayList<Material>();
		for (ItemStack item : p.getInventory().getContents())
			types.add(item == null ? null : item.getType());
		return types;
	}

	private static List<Integer> block(Player p) {
		// Floor of each coordinate: enter()'s 10.5 70 -3.2 gives 10 70 -4.
		return Arrays.asList(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
	}

	/** Gives mod a stick in slot 2 and an arrow in slot 20, moves him, and enters moderation mode. */
	private void enter() {
		type("mod give STICK 2", "mod give ARROW 20", "mod goto 10.5 70 -3.2", "mod /xhzmod");
	}

	/** The stick and arrow back in slots 2 and 20 alone, the block position 10 70 -4, survival, files deleted. */
	private void assertRestored() {
		List<Material> types = types(mod);
		// 36 slots less the stick and arrow leaves 34 empty ones, so nothing from moderation mode
		// remains.
		assertEquals(Arrays.asList(2, 20, 34), Arrays.asList(types.indexOf(STICK), types.indexOf(ARROW), Collections.frequency(types, null)));
		assertEquals(Arrays.asList(10, 70, -4), block(mod));
		assertEquals(GameMode.SURVIVAL, mod.getGameMode());
		assertFalse(INV.exists() || LOC.exists());
	}

	@Test
	public void enableCreatesFoldersAndHooksCommandAndListeners() throws Exception {
		assertSame(Base.class, Base.getInstance().getClass());
		assertTrue(new File("plugins/XHZMod/Location").isDirectory() && new File("plugins/XHZMod/Inventory").isDirectory());
		assertFalse(new File("plugins/ModUtils").exists());
		out();
		type("mod /xhzmod", "mod drop");
		// One toggle message, then the drop is cancelled because mod is now in moderation mode.
		assertEquals("[mod] §7§l[§4§lXHZMod§7§l] §3XHZMod §b§lactivé\ncancelled\n", out());
	}

	@Test
	public void infosAndHelpOnlyForModeratorsAndKnownArguments() throws Exception {
		out();
		type("mod /xhzmod infos", "mod /xhzmod HELP");
		String text = out();
		assertTrue(text.contains("[mod] §4        §9§l- §6Plugin codé par §3§lModAuteur\n"));
		assertTrue(text.contains("[mod] §f   §a/XHZMod v : Activer/Désactiver le mode §8§l[§4§lXHZVanish§8§l]\n"));
		type("/xhzmod help", "bob /xhzmod help", "bob /xhzmod", "mod /xhzmod what", "mod /xhzmod help me");
		// Only the console's refusal is printed: bob lacks operator rights, and an unknown word or
		// an extra word gives no message.
		assertEquals("Be a player! (Please)\n", out());
		assertTrue(Commands.isModeration.isEmpty());
	}

	@Test
	public void moderationModeSavesToolsUpAndRestores() throws Exception {
		// Lowered first so the test sees moderation mode reset health and food to 20.
		mod.setHealth(3);
		mod.setFoodLevel(5);
		enter();
		assertTrue(INV.exists() && LOC.exists());
		assertEquals(TOOLS, types(mod).subList(0, 9));
		assertEquals(Integer.valueOf(15), mod.getInventory().getItem(5).getItemMeta().getEnchants().get(Enchantment.KNOCKBACK));
		assertEquals(Arrays.asList(GameMode.CREATIVE, 20.0, 20), Arrays.<Object>asList(mod.getGameMode(), mod.getHealth(), mod.getFoodLevel()));
		// The spawn's height, although enter() had moved mod to y 70.
		assertEquals(64, mod.getLocation().getBlockY());
		assertFalse(bob.canSee(mod));
		type("mod /xhzmod");
		assertRestored();
		assertTrue(bob.canSee(mod) && Commands.isModeration.isEmpty());
	}

	@Test
	public void vanishTogglesOnlyInModerationMode() throws Exception {
		out();
		type("mod /xhzmod v");
		assertTrue(out().contains("Vous ne pouvez pas utiliser la commande si vous n'êtes pas en §4XHZMod"));
		type("mod /xhzmod", "mod /xhzmod v");
		assertTrue(bob.canSee(mod));
		type("mod /xhzmod v");
		assertFalse(bob.canSee(mod));
	}

	@Test
	public void randomTeleportLandsOnAnOnlinePlayer() {
		type("mod /xhzmod", "bob goto 100 5 100");
		// The pick is random, so use repeats until mod stands at bob's x, at most 60 times.
		for (int i = 0; i < 60 && mod.getLocation().getBlockX() != 100; i++)
			type("mod use");
		assertEquals(Arrays.asList(100, 5, 100), block(mod));
	}

	@Test
	public void kickToolKicksTheTarget() throws Exception {
		// Holding slot 1, the barrier in TOOLS, makes use on bob the kick tool.
		type("mod /xhzmod", "mod hold 1");
		out();
		type("mod use bob");
		String text = out();
		assertTrue(text.contains("[mod] §7§l[§4§lXHZkick§7§l] §cVous avez kick bob\n"));
		assertTrue(text.contains("[bob] kicked: §7§l[§4§lXHZKick§7§l] §cVous avez été kick par mod\n"));
		assertNull(server.getPlayer("bob"));
	}

	@Test
	public void killToolKillsTheTarget() {
		type("mod /xhzmod", "mod hold 2", "mod use bob");
		assertEquals(0.0, bob.getHealth(), 0);
	}

	@Test
	public void freezeToolStopsMovesAndDamageAcrossReconnectsUntilSecondClick() throws Exception {
		// A plain packed ice given in slot 7 must not act as the freeze tool, so bob can still
		// move.
		type("mod /xhzmod", "mod give PACKED_ICE 7", "mod hold 7", "mod use bob", "bob goto 1 1 1");
		assertEquals(1, bob.getLocation().getBlockX());
		// Freezes with the slot 3 tool, then rejoins; bob is fetched again because the join makes
		// a new Player.
		type("mod hold 3", "mod use bob", "quit bob", "join bob");
		bob = server.getPlayer("bob");
		out();
		type("bob goto 2 2 2", "bob hurt");
		assertTrue(out().startsWith("[bob] §7§l[§4§lXHZMod§7§l] §6Vous êtes immobilisé !"));
		// Still at the spawn's x and at full health: the freeze survives the rejoin.
		assertEquals(Arrays.asList(0, 20.0), Arrays.<Object>asList(bob.getLocation().getBlockX(), bob.getHealth()));
		// A second use with the same tool lifts the freeze, so the move and one point of damage go
		// through.
		type("mod use bob", "bob goto 2 2 2", "bob hurt");
		assertEquals(Arrays.asList(2, 19.0), Arrays.<Object>asList(bob.getLocation().getBlockX(), bob.getHealth()));
	}

	@Test
	public void inventoryToolOpensTheTargetsInventory() throws Exception {
		type("bob give BOOK", "mod /xhzmod", "mod hold 4");
		out();
		type("mod use bob");
		assertEquals("[mod] opened the inventory of bob:\n  0: BOOK x1\n", out());
	}

	@Test
	public void leaveToolEndsModerationMode() {
		enter();
		// Slot 8 holds the leave tool; use without a target fires a right click in the air.
		type("mod hold 8", "mod use");
		assertRestored();
		assertTrue(bob.canSee(mod) && Commands.isModeration.isEmpty() && Commands.isVanish.isEmpty());
	}

	@Test
	public void protectionCancelsOnlyModeratorsChanges() throws Exception {
		type("mod /xhzmod");
		out();
		type("mod drop", "mod click", "mod break", "mod place", "bob drop", "bob click", "bob break", "bob place");
		// Only mod's four actions are cancelled; bob's print nothing.
		assertEquals("cancelled\ncancelled\ncancelled\ncancelled\n", out());
	}

	@Test
	public void pickupPutsTheToolsBackAndIsCancelledWithAToolInHand() {
		type("mod /xhzmod");
		ItemStack paper = mod.getInventory().getItem(0);
		// Overwriting the paper and then picking up must bring the tool set back and, with a tool
		// in hand, cancel the pickup, so slot 7 stays empty.
		type("mod give ARROW 0", "mod pickup STICK");
		assertEquals(paper, mod.getInventory().getItem(0));
		assertNull(mod.getInventory().getItem(7));
		// With the empty slot 7 held the pickup goes through and fills the first empty slot, which
		// is 7.
		type("mod hold 7", "mod pickup STICK");
		assertEquals(STICK, mod.getInventory().getItem(7).getType());
	}

	@Test
	public void quitEndsModerationAndNextJoinRestores() {
		enter();
		type("join carl");
		// A player joining during moderation must not see mod.
		assertFalse(server.getPlayer("carl").canSee(mod));
		Player old = mod;
		type("quit mod");
		assertTrue(bob.canSee(old) && Commands.isModeration.isEmpty());
		// The old Player is emptied, in survival and at y 64, while both files stay for the next
		// join.
		assertEquals(Arrays.<Object>asList(Arrays.asList(new ItemStack[36]), GameMode.SURVIVAL, 64), Arrays.asList(Arrays.asList(old.getInventory().getContents()), old.getGameMode(), old.getLocation().getBlockY()));
		assertTrue(INV.exists() && LOC.exists());
		type("join mod");
		mod = server.getPlayer("mod");
		assertRestored();
	}

	@Test
	public void reloadByOperatorRestoresFirst() throws Exception {
		enter();
		File bobInv = new File("plugins/XHZMod/Inventory/bob.yml");
		// A copy under bob's name, who is not in moderation, must not be touched by any reload.
		Files.copy(INV.toPath(), bobInv.toPath());
		// A reload by mod without /rl and a non-operator's /rl both leave mod in moderation with
		// the files kept.
		type("mod /reload confirm", "bob /rl");
		assertTrue(INV.exists() && LOC.exists() && bobInv.exists());
		out();
		type("mod /RL");
		assertEquals("[mod] Unknown command\n", out());
		assertRestored();
	}
}
