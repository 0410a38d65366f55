/*
 * When a moderator disconnects, makes them visible to all online players again, empties their
 * inventory, sets survival and moves them to the world spawn. They are then removed from the
 * moderation set, and PlayerJoin reads any saved files on their next join.
 */
package xhzm.XHZtrack.XHZMod.events;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class QuitWithGameOriaMod implements Listener 
{
    @EventHandler
	public void Quit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
	    if (Commands.isModeration.contains(p)) 
	    {
	        for(Player pls : Bukkit.getOnlinePlayers()) 
	        {
	        	pls.showPlayer(p);
	        }
	        p.getInventory().clear();
	        p.setGameMode(GameMode.SURVIVAL);
	        p.teleport(p.getWorld().getSpawnLocation());
	        Commands.isModeration.remove(p);
	    }
	}
}
