/*
 * Takes a moderator out of moderation mode when they right-click with the red torch tool. The
 * torch clears their inventory, runs the xhzmod command, drops them from the vanish set, shows
 * them to every online player and sets survival mode. It then restores the inventory and position
 * saved in per-player YAML files under plugins/XHZMod, and finally removes them from isModeration.
 * Each file is deleted once applied, so a snapshot is restored only once.
 */
package xhzm.XHZtrack.XHZMod.events;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class LeaveEasy implements Listener
{
	@EventHandler
    public void Leave(PlayerInteractEvent e)
    {
        Player p = e.getPlayer();
        // Testing the moderation set and the right-click actions first avoids building the tool
        // item for every other interaction.
        if (Commands.isModeration.contains(p) && (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK))) 
        {
        	ArrayList<String> redMeta = new ArrayList<String>();
            ItemStack red = new ItemStack(Material.REDSTONE_TORCH_ON);
            ItemMeta redm = red.getItemMeta();
            redm.setDisplayName("§4Quitter");
            redMeta.add("§cQuitter §4§lXHZMod");
            redm.setLore(redMeta);
            red.setItemMeta(redm);
            if (p.getItemInHand().equals(red) && Commands.isModeration.contains(p)) 
            {
                // Clearing first removes the moderation tools, so slots past the saved list's
                // length end up empty.
                p.getInventory().clear();
                p.performCommand("xhzmod ");
                if (Commands.isVanish.contains(p))
                {
                    Commands.isVanish.remove(p);
                }
                for (Player pls : Bukkit.getOnlinePlayers())
                {
                	pls.showPlayer(p);
                }
                p.setGameMode(GameMode.SURVIVAL);
                // The Inventory key holds a list whose entry i is written back to slot i, so a
                // list of 36 entries fills slots 0 to 35.
                File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
                if (finv.exists()) 
                {
                	YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
                	ItemStack[] contents = p.getInventory().getContents();
                	List<?> list = inv.getList("Inventory");
                	for (int i = 0; i < list.size(); i++) 
                	{
                		contents[i] = (ItemStack)list.get(i);
                		p.getInventory().setItem(i, contents[i]);
                	}
                	p.updateInventory();
                	finv.delete();
                }
                File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");
                YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
                if (floc.exists()) 
                {
                	double x = yloc.getDouble("x");
                	double y = yloc.getDouble("y");
                	double z = yloc.getDouble("z");
                	// Only x, y and z are stored, so the player lands in their current world with
                	// yaw and pitch reset to zero.
                	p.teleport(new Location(p.getLocation().getWorld(), x, y, z));
                	floc.delete();
                }
                // Removal comes last, so the player still counts as a moderator during the steps
                // above.
                Commands.isModeration.remove(p);
        	}
        }	
    }
}
