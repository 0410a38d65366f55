/*
 * Before an operator's /reload or /rl command runs, restores the position and inventory stored in
 * that operator's files under plugins/XHZMod. It deletes each file and switches to survival, the
 * same steps PlayerJoin performs. Only the operator issuing the command is restored, and other
 * players' files are not touched.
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
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

public class ReloadPreprocess implements Listener
{
	@EventHandler
	public void PlayerCommand(PlayerCommandPreprocessEvent e) 
	{
		Player p = e.getPlayer();
		// The whole message is compared, ignoring case, so /RL matches but /reload confirm does
		// not.
		if((p.isOp()) && ((e.getMessage().equalsIgnoreCase("/reload")) || 
			(e.getMessage().equalsIgnoreCase("/rl"))))
		{
			File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");
			YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
			if (floc.exists()) 
			{
				double x = yloc.getDouble("x");
				double y = yloc.getDouble("y");
				double z = yloc.getDouble("z");
				// The teleport uses the current world, with yaw and pitch reset to zero.
				p.teleport(new Location(p.getLocation().getWorld(), x, y, z));
				floc.delete();
				p.setGameMode(GameMode.SURVIVAL);
			}
			File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
			if (finv.exists()) 
			{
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
		}
	}
}
