/*
 * Players outside Bounce.alive, meaning spectators, use a compass to open a menu with one head per
 * participant, and clicking a head teleports them to that player. onInteract builds the menu, and
 * onClick reads a head's display name back as a player name to find the target.
 */
package me.robin.bounce.listener;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.manager.VersionUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class TeleporterListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		Player p = (Player)e.getWhoClicked();
		
		// Participants, and clicks on empty slots or outside any inventory, are ignored; every
		// other spectator click is cancelled, whether or not it is in the teleporter.
		if(e.getClickedInventory() == null || e.getCurrentItem() == null || Bounce.alive.contains(p)){
			return;
		} else {
			e.setCancelled(true);
		}
		// Title must match the one used when the teleporter inventory is created
		if(e.getView().getTitle().equals("§9Teleporter") && e.getCurrentItem().hasItemMeta()) {
			
			String playername = e.getCurrentItem().getItemMeta().getDisplayName();
			
			// getPlayer returns null for a name that is not online, and null is not in alive, so a
			// departed player also gets the dead message.
			if(Bounce.alive.contains(Bukkit.getPlayer(playername))) {
				
			Player target = Bukkit.getPlayer(playername);
			
			p.teleport(target);
			p.sendMessage("§7You´re now spectating §c" + target.getName());
			
			} else {
				p.sendMessage("§cThat player is already dead!");
			}
		}
	}
	
	@EventHandler
    public void onInteract(PlayerInteractEvent e)
    {

        Player p = e.getPlayer();

		// Any other player holding a compass opens the menu on any interact action, left clicks
		// included.
		if(Bounce.alive.contains(p)) {
			return;
			
		} else if(p.getItemInHand().getType() == Material.COMPASS)
		
		{
			// Inventory sizes must be multiples of nine: 8 participants give 1 row, 9 give 2, and
			// none gives 1.
			int rows = (Bounce.alive.size()/9)+1;
			Inventory inv = Bukkit.createInventory(null, 9*rows, "§9Teleporter");
			
			for(Player alive : Bounce.alive) {
				
				// Servers up to 1.12 name the head item SKULL_ITEM, newer ones PLAYER_HEAD; data
				// value 3 selects the player head on the older naming.
				Material mat = Material.matchMaterial("SKULL_ITEM");

                if (VersionUtils.isServerNewerThan("1.12"))
                {
                    mat = Material.matchMaterial("PLAYER_HEAD");
                }
                
				ItemStack head = new ItemStack(mat, 1, (short) 3);
				SkullMeta skullmeta = (SkullMeta) head.getItemMeta();
				
				// The owner gives the head that player's skin; the display name is what onClick
				// reads back.
				skullmeta.setOwner(alive.getName());
				skullmeta.setDisplayName(alive.getName());
				
				head.setItemMeta(skullmeta);
				
				inv.addItem(head);
			}
			p.openInventory(inv);
		} 
    }
}
