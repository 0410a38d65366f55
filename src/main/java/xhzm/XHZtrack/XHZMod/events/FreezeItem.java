/*
 * Toggles a freeze on a right-clicked player when a moderator holds the freeze tool. The target's
 * id is recorded in the shared isfreeze list, which DropItem and MoveEvent read to cancel damage
 * and movement. Clicking the same player again with the tool removes the id, so each click flips
 * the state and messages both players.
 */
package xhzm.XHZtrack.XHZMod.events;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class FreezeItem implements Listener 
{
	/**
	 * Ids of the players currently frozen, read by the move and damage listeners; an id outlasts a
	 * reconnection. Adding happens only when absent, so each player appears at most once.
	 */
	public static ArrayList<UUID> isfreeze = new ArrayList<UUID>();
    @EventHandler
    public void Freeze (PlayerInteractEntityEvent e)
    {
        // Right-clicks on entities that are not players are ignored.
        if (!(e.getRightClicked() instanceof Player))
            return;
        Player t = (Player)e.getRightClicked();
        Player p = e.getPlayer();
        ArrayList <String> fwwMeta = new ArrayList<String>();
	    // A fresh copy of the freeze tool is built so the held item can be compared by equals.
	    // ItemStack equality includes the amount, so a stack of two packed ice with this name and
	    // lore does not match.
	    ItemStack fw = new ItemStack(Material.PACKED_ICE);
	    ItemMeta fww = fw.getItemMeta();
	    fww.setDisplayName("§4Immobilisation");
	    fwwMeta.add("§cImmobiliser le joueur sur lequel vous cliquez");
	    fww.setLore(fwwMeta);
	    fw.setItemMeta(fww);
        if (Commands.isModeration.contains(p) && p.getItemInHand().equals(fw)) 
        {
            if (isfreeze.contains(t.getUniqueId())) 
            {
                // Passing a UUID calls remove(Object), so the entry is removed by value and not by
                // index.
                isfreeze.remove(t.getUniqueId());
                p.sendMessage("§7§l[§4§XHZMod§7§l] §6Vous avez désimmobilisé " + t.getDisplayName());
                t.sendMessage("§7§l[§4§XHZMod§7§l] §6Vous avez été désimmobilisé par " + p.getDisplayName());
                return;
            } 
            else 
            {
                isfreeze.add(t.getUniqueId());
                p.sendMessage("§7§l[§4§XHZMod§7§l] §6Vous avez immobilisé " + t.getDisplayName());
                t.sendMessage("§7§l[§4§XHZMod§7§l] §6Vous avez été immoblisié par " + p.getDisplayName());
                return;
            }
        }
    }
}
