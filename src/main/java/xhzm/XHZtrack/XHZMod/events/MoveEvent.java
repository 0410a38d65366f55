/*
 * Cancels every move of a player whose id is in FreezeItem.isfreeze and sends them a notice, so a
 * frozen player stays in place. The message repeats on each attempt to move.
 */
package xhzm.XHZtrack.XHZMod.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener
{
	@EventHandler
    public void PlayerMove(PlayerMoveEvent e)
    {
        Player p = e.getPlayer();
        if (FreezeItem.isfreeze.contains(p.getUniqueId()))
        {
        	e.setCancelled(true);
        	p.sendMessage("§7§l[§4§lXHZMod§7§l] §6Vous êtes immobilisé ! Venez sur notre TeamSpeak 3 : \n Ip de votre TeamSpeak");
        }
    }
}
