/*
 * Gives a player listed in Commands.isModeration a fixed hotbar of named tool items, and blocks
 * that player's pickups while one of those items is held. On each pickup by such a player,
 * onTakeDrop builds eight items, each with a display name and one line of lore, and writes them to
 * slots 0 to 6 and 8. It then cancels the event if the held stack equals any of them. Slot 7 is
 * never written.
 */
package xhzm.XHZtrack.XHZMod.events;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhzm.XHZtrack.XHZMod.command.Commands;

public class TakeDropItem implements Listener {

	/**
	 * The pickup event type and getItemInHand are deprecated in the Bukkit API, so the deprecation
	 * warnings are suppressed here.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onTakeDrop(PlayerPickupItemEvent e)
	{
		Player p = e.getPlayer();
		// Players not in this collection are left untouched, and their pickups go ahead normally.
		if (Commands.isModeration.contains(p))
		{
			ArrayList<String> loretele = new ArrayList<String>();	
			ItemStack teleitems = new ItemStack(Material.PAPER);
			ItemMeta telemeta = teleitems.getItemMeta();
			telemeta.setDisplayName("\u00A74T\u00E9l\u00E9portation");
			loretele.add("\u00A7cT\u00E9l\u00E9portez vous \u00E0 des joueurs al\u00E9atoirement");
			telemeta.setLore(loretele);
			teleitems.setItemMeta(telemeta);
			// setItem replaces whatever the slot held, so the player's own items in these slots
			// are overwritten on every pickup.
			p.getInventory().setItem(0, teleitems);
			
			ArrayList<String> loreban = new ArrayList<String>();	
			ItemStack banitems = new ItemStack(Material.BARRIER);
			ItemMeta banmeta = banitems.getItemMeta();
			banmeta.setDisplayName("\u00A74Exclure");
			loreban.add("\u00A7cExclure le joueur sur lequel vous cliquez");
			banmeta.setLore(loreban);
			banitems.setItemMeta(banmeta);
			p.getInventory().setItem(1, banitems);
			
			ArrayList<String> lorearrow = new ArrayList<String>();	
			ItemStack arrowitems = new ItemStack(Material.ARROW);
			ItemMeta arrowmeta = arrowitems.getItemMeta();
			arrowmeta.setDisplayName("\u00A74Tuer");
			lorearrow.add("\u00A7cTuer le joueur sur lequel vous cliquez");
			arrowmeta.setLore(lorearrow);
			arrowitems.setItemMeta(arrowmeta);
			p.getInventory().setItem(2, arrowitems);
			
			ArrayList<String> loreice = new ArrayList<String>();	
			ItemStack iceitems = new ItemStack(Material.PACKED_ICE);
			ItemMeta icemeta = iceitems.getItemMeta();
			icemeta.setDisplayName("\u00A74Immobilisation");
			loreice.add("\u00A7cImmobiliser le joueur sur lequel vous cliquez");
			icemeta.setLore(loreice);
			iceitems.setItemMeta(icemeta);
			p.getInventory().setItem(3, iceitems);
			
			ArrayList<String> lorechest = new ArrayList<String>();	
			ItemStack chestitems = new ItemStack(Material.CHEST);
			ItemMeta chestmeta = chestitems.getItemMeta();
			chestmeta.setDisplayName("\u00A74Inventaire");
			lorechest.add("\u00A7cVoir l'inventaire du joueur sur lequel vous cliquez");
			chestmeta.setLore(lorechest);
			chestitems.setItemMeta(chestmeta);
			p.getInventory().setItem(4, chestitems);
			
			ArrayList<String> lorekb = new ArrayList<String>();	
			ItemStack kbitems = new ItemStack(Material.STICK);
			ItemMeta kbmeta = kbitems.getItemMeta();
			// The true flag allows level 15, which is above the enchantment's normal maximum
			// level.
			kbmeta.addEnchant(Enchantment.KNOCKBACK, 15, true);
			kbmeta.setDisplayName("\u00A74Recul");
			lorekb.add("\u00A7cTester le recul du joueur que vous tapez");
			kbmeta.setLore(lorekb);
			kbitems.setItemMeta(kbmeta);
			p.getInventory().setItem(5, kbitems);
			
			ArrayList<String> lorebook = new ArrayList<String>();	
			ItemStack bookitems = new ItemStack(Material.BOOK);
			ItemMeta bookmeta = bookitems.getItemMeta();
			bookmeta.setDisplayName("\u00A75\u00A7lBIENTOT");
			lorebook.add("\u00A7cItem \u00E0 venir !");
			bookmeta.setLore(lorebook);
			bookitems.setItemMeta(bookmeta);
			p.getInventory().setItem(6, bookitems);
			
			ArrayList<String> lorequit = new ArrayList<String>();	
			ItemStack quititems = new ItemStack(Material.REDSTONE_TORCH_ON);
			ItemMeta quitmeta = quititems.getItemMeta();
			quitmeta.setDisplayName("\u00A74Quitter");
			lorequit.add("\u00A7cQuitter \u00A74\u00A7lXHZMod");
			quitmeta.setLore(lorequit);
			quititems.setItemMeta(quitmeta);
			// Slot 8 is written and slot 7 is skipped, so slot 7 keeps whatever it already held.
			p.getInventory().setItem(8, quititems);
			
			// ItemStack.equals compares type, amount and meta, so only a held stack that exactly
			// matches one of the items just written cancels the pickup. Holding the paper in slot
			// 0 is one example. Holding an ordinary item, or whatever sits in slot 7, matches
			// nothing in this chain, so that pickup proceeds.
			if (p.getItemInHand().equals(quititems))
				e.setCancelled(true);
			else if (p.getItemInHand().equals(teleitems))
				e.setCancelled(true);
			else if (p.getItemInHand().equals(banitems))
				e.setCancelled(true);
			else if (p.getItemInHand().equals(arrowitems))
				e.setCancelled(true);
			else if (p.getItemInHand().equals(iceitems))
				e.setCancelled(true);
			else if (p.getItemInHand().equals(chestitems))
				e.setCancelled(true);
			else if (p.getItemInHand().equals(kbitems))
				e.setCancelled(true);
			else if (p.getItemInHand().equals(bookitems))
				e.setCancelled(true);
		}
	}
}
