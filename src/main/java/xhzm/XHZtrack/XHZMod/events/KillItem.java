/*
 * Sets a right-clicked player's health to zero when a moderation-set player holds the arrow tool
 * named Tuer, then messages the victim and the moderator. As with the other tools, matching relies
 * on equals against a freshly built item.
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

public class KillItem implements Listener 
{
	@EventHandler
	public void onRightClick (PlayerInteractEntityEvent e)
	{
	   if (e.getRightClicked() instanceof Player) 
	   {
	        Player t = (Player)e.getRightClicked();
	        Player p = e.getPlayer();
	        ArrayList <String> kwwMeta = new ArrayList<String>();
		    ItemStack kww = new ItemStack(Material.ARROW);
		    ItemMeta kwwm = kww.getItemMeta();
		    kwwm.setDisplayName("§4Tuer");
		    kwwMeta.add("§cTuer le joueur sur lequel vous cliquez");
		    kwwm.setLore(kwwMeta);
		    kww.setItemMeta(kwwm);
	        if (Commands.isModeration.contains(p) && p.getItemInHand().equals(kww)) 
	        {
	            // Setting health to zero kills the target at once, so the victim receives the
	            // message after dying.
	            t.setHealth(0);
	            t.sendMessage("§8§l[§4Outch§8§l] §5Vous avez été tué par " + p.getDisplayName());
	            p.sendMessage("§8§l[§4Outch§8§l] §5Vous avez tué " + t.getDisplayName());
	        }
	    }
	        
	}
}
