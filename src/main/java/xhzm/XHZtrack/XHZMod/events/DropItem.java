/*
 * Blocks a player in the moderation set, Commands.isModeration, from dropping items, clicking in
 * inventories, breaking blocks or placing blocks. It also cancels damage to any player whose id is
 * in FreezeItem.isfreeze. Each handler only reads this shared static state and changes nothing but
 * the event's cancelled flag.
 */
package xhzm.XHZtrack.XHZMod.events;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class DropItem implements Listener
{
	@EventHandler
	public void onTakeDrop(PlayerDropItemEvent e)
    {
        Player p = e.getPlayer();
        if(Commands.isModeration.contains(p))
        	e.setCancelled(true);
    }
	@EventHandler
	public void onMoveItem(InventoryClickEvent e)
	{
		// The cast assumes the clicker is a Player, since getWhoClicked returns a HumanEntity.
		Player p = (Player) e.getWhoClicked();
		if(Commands.isModeration.contains(p))
			e.setCancelled(true);
	}
	@EventHandler
	public void onBreakBloc(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		if(Commands.isModeration.contains(p))
			e.setCancelled(true);
	}
	@EventHandler
	public void onPlaceBloc(BlockPlaceEvent e)
	{
		Player p = e.getPlayer();
		if(Commands.isModeration.contains(p))
			e.setCancelled(true);
	}
	@EventHandler
	public void onFrozenDamage(EntityDamageEvent e)
	{
		// The type check keeps the freeze lookup to players, and FreezeItem only ever adds ids of
		// right-clicked players.
		if(e.getEntity().getType() == EntityType.PLAYER)
		{
			// frozen players cannot take damage
			if(FreezeItem.isfreeze.contains(e.getEntity().getUniqueId()))
				e.setCancelled(true);
		}
	}
}
