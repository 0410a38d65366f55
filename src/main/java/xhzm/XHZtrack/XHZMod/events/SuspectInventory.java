/*
 * Opens a right-clicked player's inventory for a moderation-set player holding the chest tool
 * named Inventaire.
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

public class SuspectInventory implements Listener
{
    @EventHandler
    public void OpenInventory(PlayerInteractEntityEvent e)
    {
        if (!(e.getRightClicked() instanceof Player))
            return;
        Player t = (Player)e.getRightClicked();
        Player p = e.getPlayer();
        ArrayList <String> bwMeta = new ArrayList<String>();
	    ItemStack b = new ItemStack(Material.CHEST);
	    ItemMeta bw = b.getItemMeta();
	    bw.setDisplayName("§4Inventaire");
	    bwMeta.add("§cVoir l'inventaire du joueur sur lequel vous cliquez");
	    bw.setLore(bwMeta);
	    b.setItemMeta(bw);
        // The target's own inventory object is opened, but DropItem cancels every inventory click
        // by a moderator, so items cannot be moved.
        if (Commands.isModeration.contains(p) && p.getItemInHand().equals(b))
            p.openInventory(t.getInventory());
    }
}
