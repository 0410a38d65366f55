/*
 * On join, restores a position and an inventory from the player's YAML files under plugins/XHZMod
 * if those files exist. Each file is deleted after use and the player is set to survival. It then
 * hides every current moderator from the joining player.
 */
package xhzm.XHZtrack.XHZMod.events;

import java.io.File;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class PlayerJoin implements Listener
{
	@EventHandler
	public void Join(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");
        // loadConfiguration on a missing file yields an empty configuration, so the exists check
        // alone decides whether the values are used.
        YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
		if (floc.exists()) 
        {
        	double x = yloc.getDouble("x");
        	double y = yloc.getDouble("y");
        	double z = yloc.getDouble("z");
        	p.teleport(new Location(p.getLocation().getWorld(), x, y, z));
        	floc.delete();
        	p.setGameMode(GameMode.SURVIVAL);
        }
		File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
		if (finv.exists()) 
    	{
			// Clearing first leaves slots beyond the saved list's length empty.
			p.getInventory().clear();
        	YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
        	ItemStack[] contents = p.getInventory().getContents();
        	List<?> list = inv.getList("Inventory");
        	for (int i = 0; i < list.size(); i++) 
        	{
        		contents[i] = (ItemStack)list.get(i);
        		p.getInventory().setItem(i, contents[i]);
        	}
        	finv.delete();
        	p.setGameMode(GameMode.SURVIVAL);
        }
		// Hiding is per viewer, so each newcomer must hide the moderators who are already in
		// moderation mode.
		for(Player isM : Commands.isModeration)
		{
			p.hidePlayer(isM);
		}
	}
}
