/*
 * Kicks a right-clicked player from the server when a player in the moderation set holds the
 * barrier tool named Exclure with the matching lore, and tells the moderator.
 */
package xhzm.XHZtrack.XHZMod.events;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class KickItem implements Listener 
{
	@EventHandler
	public void onRightClick (PlayerInteractEntityEvent e)
	{
	    if (e.getRightClicked() instanceof Player) 
	    {
	        Player t = (Player)e.getRightClicked();
	        Player p = e.getPlayer();
	        ArrayList <String> kwMeta = new ArrayList<String>();
		    // The tool is rebuilt on every interaction and compared with the held item by equals,
		    // so material, name, lore and amount must all match.
		    ItemStack kw = new ItemStack(Material.BARRIER);
		    ItemMeta kwm = kw.getItemMeta();
		    kwm.setDisplayName("§4Exclure");
		    kwMeta.add("§cExclure le joueur sur lequel vous cliquez");
		    kwm.setLore(kwMeta);
		    kw.setItemMeta(kwm);
	        if (Commands.isModeration.contains(p) && p.getItemInHand().equals(kw)) 
	        {
	            // The moderator's message is sent before kickPlayer, while the target is still
	            // online.
	            p.sendMessage("§7§l[§4§lXHZkick§7§l] §cVous avez kick " + t.getDisplayName());
	            t.kickPlayer("§7§l[§4§lXHZKick§7§l] §cVous avez été kick par " + p.getDisplayName());
	        }
	    }
	}
}
