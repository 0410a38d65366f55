/*
 * Handles /xhzmod for players with the gomod.mod permission. With no arguments the command toggles
 * a moderation mode, "v" toggles vanish while in that mode, and "infos" and "help" print text.
 * Entering the mode saves the player's inventory and block position to per-player YAML files under
 * plugins/XHZMod. It then clears and heals the player, sends them to world spawn, hides them,
 * switches them to creative and fills the hotbar with named tool items. Leaving restores the saved
 * inventory and position, deletes both files, shows the player again and sets survival. The static
 * isModeration and isVanish lists hold the shared state for who is in each mode.
 */
package xhzm.XHZtrack.XHZMod.command;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhzm.XHZtrack.XHZMod.Base;

public class Commands implements CommandExecutor {
	
	/**
	 * Players currently in moderation mode. Membership decides whether a no-argument command
	 * enters or leaves the mode, and whether "v" is allowed. It is public and static, so it is
	 * reachable without a Commands instance.
	 */
	public static ArrayList<Player> isModeration = new ArrayList<Player>();
	/**
	 * Players currently hidden. Entering moderation adds the player here, while leaving moderation
	 * or using "v" removes them.
	 */
	public static ArrayList<Player> isVanish = new ArrayList<Player>();

	public Commands(Base base) {
		
	}
	
	@SuppressWarnings({ "deprecation"})
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and command-block senders get a message and a return of true, so Bukkit prints
		// no usage text for them.
		if(!(sender instanceof Player))
		{
			sender.sendMessage("Be a player! (Please)");
			return true;
		}
		
		Player p = (Player)sender;
		
		if(p.hasPermission("gomod.mod"))
		{
			if(args.length == 1)
			{
				if(args[0].equalsIgnoreCase("infos"))
				{
					p.sendMessage("§2§m====================================================");
					p.sendMessage("§4        §9§l- §6Plugin codé par §3§lModAuteur");
					p.sendMessage("§4        §9§l- §6Commandes du plugin §3§l/xhzmod help");
					p.sendMessage("§2§m====================================================");
					return true;
				}
			    if(args[0].equalsIgnoreCase("help"))
			    {
			    	p.sendMessage("§2§m====================================================");
					p.sendMessage("§f   §a/XHZMod : Activer l'interface!");	
					p.sendMessage("§f   §a/XHZMod v : Activer/Désactiver le mode §8§l[§4§lXHZVanish§8§l]");	
					p.sendMessage("§2§m====================================================");
					return true;
			    }
			    if(args[0].equalsIgnoreCase("v")) 
			    {
			    	// Vanish can only be toggled from inside moderation mode, and membership in
			    	// isVanish picks the direction. For example, a moderator who is already hidden
			    	// becomes visible to every player online at that moment.
			    	if(isModeration.contains(p))
			    	{
			    		if(isVanish.contains(p))
			    		{
			    			isVanish.remove(p);
			    			
			    			for(Player pls : Bukkit.getOnlinePlayers())
			    			{
			    			    pls.showPlayer(p);
			    			}
			    			p.sendMessage("§7§l[§4§lXHZVanish§7§l] §3Vous êtes désormais §b§lvisible");
			    			return true;
			    		}else {
			    			
			    			isVanish.add(p);
			    			
			    			for(Player pls : Bukkit.getOnlinePlayers())
			    			{
			    			    pls.hidePlayer(p);
			    			}
			    			p.sendMessage("§7§l[§4§lXHZVanish§7§l] §3Vous êtes désormais §b§linvisible");
			    		 	return true;
			    		}
			    	}
			    	p.sendMessage("§7§l[§4§lXHZVanish§7§l] §cVous ne pouvez pas utiliser la commande si vous n'êtes pas en §4XHZMod");
			    }
			}
			else if(args.length == 0)
			{
				// The player is already moderating, so this branch leaves the mode.
				if(isModeration.contains(p))
				{
					// Clearing the inventory first removes the tool items, so none of them stay in
					// slots that the saved list does not overwrite.
					p.getInventory().clear();
					
					File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");

					
					if(finv.exists()) {
						
					    YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
					    
				    	ItemStack[] contents = p.getInventory().getContents();
				    	
					    List<?> list = inv.getList("Inventory");
					    
					    // Each saved entry i goes back into slot i, which restores the slot layout
					    // captured on entry.
					    for (int i = 0; i < list.size(); i++) {
							
							contents[i] = (ItemStack) list.get(i);
							p.getInventory().setItem(i, contents[i]);
					    }
					    
					    // Deleting the file lets the next entry save a fresh inventory, because
					    // entry skips saving whenever a file is already present.
					    finv.delete();
					}

					
				    for(Player pls : Bukkit.getOnlinePlayers())
	   			    {
	   			      pls.showPlayer(p);
	   			    }
				    
				    p.setGameMode(GameMode.SURVIVAL);
			    	
			    	isModeration.remove(p);
			    	
			    	p.sendMessage("§7§l[§4§lXHZMod§7§l] §3XHZMod §b§ldésactivé");
			    	
			    	File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");
					YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
					
				
					if(floc.exists()) {
						// Only coordinates are stored, so the restored location is built in
						// whichever world the player is in now.
						double x = yloc.getDouble("x");
						double y = yloc.getDouble("y");
						double z = yloc.getDouble("z");
						
						// getDouble yields 0 for a missing key, so a file without coordinates is
						// treated like a saved position of exactly 0,0,0. Both cases send the
						// player to world spawn instead.
						if(x == 0 && y == 0 && z == 0)
						{
							p.teleport(p.getWorld().getSpawnLocation());
						}
						else
							p.teleport(new Location(p.getLocation().getWorld(), x, y, z));
						floc.delete();
					}
					
				    isVanish.remove(p);
				    return true;
				}

				// From here on, the player is entering moderation mode.
				ArrayList<ItemStack> list = new ArrayList<ItemStack>();

				
				File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
				
				// The inventory is saved only when no file exists, so an earlier save that was
				// never restored is kept rather than overwritten.
				if(!finv.exists()) {
					
					try {
						finv.createNewFile();
					} catch (IOException e) {
						p.sendMessage("§7§l[§4§lXHZMod§7§l] §cLes dossiers n'existent pas. Ils ont été créer");
					}
					
				    YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
				    

				    ItemStack[] contents = p.getInventory().getContents();

				    // Every slot is copied in order, empty ones included, so each list index
				    // matches its slot index when restored.
				    for (int i = 0; i < contents.length; i++) {

						list.add(contents[i]);
				    }
			    
				    inv.set("Inventory", list);
				    
				    try {
						inv.save(finv);
					} catch (IOException e) {
					    p.sendMessage("§4§lERREUR !");
					}
				}

			    isVanish.add(p);
			    
				File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");
				YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
				
				// The same rule applies as for the inventory: an existing position file is left
				// untouched.
				if(!floc.exists()) {
					
					try {
						floc.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					// Block coordinates are stored as integers and read back with getDouble on
					// exit. For example, standing at x 10.7 saves 10, and standing at x -0.5 saves
					// -1.
					yloc.set("x", p.getLocation().getBlockX());
					yloc.set("y", p.getLocation().getBlockY());
					yloc.set("z", p.getLocation().getBlockZ());
					
					try {
						yloc.save(floc);
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}
				
				// Both saves above run before the inventory is cleared and the player is moved to
				// spawn, so they capture the state from before the command.
				p.getInventory().clear();
				p.setFoodLevel(20);
				p.setHealth(20);
				p.teleport(p.getWorld().getSpawnLocation());
				p.sendMessage("§7§l[§4§lXHZMod§7§l] §3XHZMod §b§lactivé");
				
				isModeration.add(p);
				
				// Only players online right now are covered, and the loop includes the moderator
				// themself.
				for(Player pls : Bukkit.getOnlinePlayers())
			    {
			      pls.hidePlayer(p);
			    }
				
			    p.setGameMode(GameMode.CREATIVE);
			    
			    // Slots 0 to 6 and slot 8 receive tool items, while slot 7 is left untouched after
			    // the clear.
			    ArrayList<String> rtpMeta = new ArrayList<String>();
				ItemStack rtp = new ItemStack(Material.PAPER);
				ItemMeta rtpm = rtp.getItemMeta();
				rtpm.setDisplayName("§4Téléportation");
				rtpMeta.add("§cTéléportez vous à des joueurs aléatoirement");
				rtpm.setLore(rtpMeta);
				rtp.setItemMeta(rtpm);
				p.getInventory().setItem(0, rtp);
				
			    ArrayList<String> kwMeta = new ArrayList<String>();
				ItemStack kw = new ItemStack(Material.BARRIER);
				ItemMeta kwm = kw.getItemMeta();
				kwm.setDisplayName("§4Exclure");
				kwMeta.add("§cExclure le joueur sur lequel vous cliquez");
				kwm.setLore(kwMeta);
				kw.setItemMeta(kwm);
				p.getInventory().setItem(1, kw);
				
				ArrayList<String> kwwMeta = new ArrayList<String>();
				ItemStack kww = new ItemStack(Material.ARROW);
				ItemMeta kwwm = kww.getItemMeta();
				kwwm.setDisplayName("§4Tuer");
				kwwMeta.add("§cTuer le joueur sur lequel vous cliquez");
				kwwm.setLore(kwwMeta);
				kww.setItemMeta(kwwm);
				p.getInventory().setItem(2, kww);
				
				ArrayList<String> fwwMeta = new ArrayList<String>();
				ItemStack fw = new ItemStack(Material.PACKED_ICE);
				ItemMeta fww = fw.getItemMeta();
				fww.setDisplayName("§4Immobilisation");
				fwwMeta.add("§cImmobiliser le joueur sur lequel vous cliquez");
				fww.setLore(fwwMeta);
				fw.setItemMeta(fww);
				p.getInventory().setItem(3, fw);
				
				ArrayList<String> bwMeta = new ArrayList<String>();
				ItemStack b = new ItemStack(Material.CHEST);
				ItemMeta bw = b.getItemMeta();
				bw.setDisplayName("§4Inventaire");
				bwMeta.add("§cVoir l'inventaire du joueur sur lequel vous cliquez");
				bw.setLore(bwMeta);
				b.setItemMeta(bw);
				p.getInventory().setItem(4, b);
				
				ArrayList<String> kbwMeta = new ArrayList<String>();
				ItemStack kb = new ItemStack(Material.STICK);
				ItemMeta kbw = kb.getItemMeta();
				// The true flag lets level 15 go past the enchantment's normal maximum.
				kbw.addEnchant(Enchantment.KNOCKBACK, 15, true);
				kbw.setDisplayName("§4Recul");
				kbwMeta.add("§cTester le recul du joueur que vous tapez");
				kbw.setLore(kbwMeta);
				kb.setItemMeta(kbw);
				p.getInventory().setItem(5, kb);
				
				ArrayList<String> vMeta = new ArrayList<String>();
				ItemStack v = new ItemStack(Material.BOOK);
				ItemMeta vm = v.getItemMeta();
				vm.setDisplayName("§5§lBIENTOT");
				vMeta.add("§cItem à venir !");
				vm.setLore(vMeta);
				v.setItemMeta(vm);
				p.getInventory().setItem(6, v);

				ArrayList<String> redMeta = new ArrayList<String>();
				ItemStack red = new ItemStack(Material.REDSTONE_TORCH_ON);
				ItemMeta redm = red.getItemMeta();
				redm.setDisplayName("§4Quitter");
				redMeta.add("§cQuitter §4§lXHZMod");
				redm.setLore(redMeta);
				red.setItemMeta(redm);
				p.getInventory().setItem(8, red);
				
			    return true; 
			}
		}
		
		
		// Reached without the permission or with arguments that match no branch. Returning false
		// makes Bukkit send the command's usage message.
		return false;
	}

}
