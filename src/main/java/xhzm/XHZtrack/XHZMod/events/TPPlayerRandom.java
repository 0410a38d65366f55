/*
 * Teleports a moderator to a randomly chosen online player when they right-click with the paper
 * tool named Téléportation.
 */
package xhzm.XHZtrack.XHZMod.events;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class TPPlayerRandom implements Listener 
{
	/**
	 * This scratch list is filled from the online players on each use and cleared afterwards, and
	 * it is shared by all calls on this listener instance.
	 */
	ArrayList<Player> playeronline = new ArrayList<Player>();
	@EventHandler
	public void onRightClickWithRandomTPWand(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		if (Commands.isModeration.contains(p) && (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK))) 
		{
			ArrayList<String> rtpMeta = new ArrayList<String>();
			ItemStack rtp = new ItemStack(Material.PAPER);
			ItemMeta rtpm = rtp.getItemMeta();
			rtpm.setDisplayName("§4Téléportation");
			rtpMeta.add("§cTéléportez vous à des joueurs aléatoirement");
			rtpm.setLore(rtpMeta);
			rtp.setItemMeta(rtpm);
			if (p.getItemInHand().equals(rtp)) 
			{
				Random r = new Random();
				playeronline.addAll(Bukkit.getOnlinePlayers());
				// nextInt(size) returns 0 to size minus one, so with three players online each of
				// indexes 0, 1 and 2 is equally likely. The moderator is also in the list, so the
				// size is at least one and the pick can be the moderator themself.
				Player psearch = this.playeronline.get(r.nextInt(this.playeronline.size()));
				p.teleport(psearch);
				playeronline.clear();
			}
		}
	}
}
