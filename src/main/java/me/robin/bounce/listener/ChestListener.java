/*
 * Turns blocks of a configured material into loot chests for alive players in INGAME or JUMPING. A
 * right click cancels the normal interaction and opens a virtual inventory tied to that block's
 * location. The inventory is filled on the first open and then kept in a static map, so later
 * opens show what is left. Loot comes from the config list Chests.Values. Each entry has the form
 * name amount chance, and chance copies of it go into a weighted pool.
 */
package me.robin.bounce.listener;

import java.util.ArrayList;
import java.util.HashMap;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;
import me.robin.bounce.main.Utils;
import me.robin.bounce.main.VSounds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestListener implements Listener {

	private static HashMap<Location, Inventory> chests = new HashMap<Location, Inventory>();
	private static ArrayList<ItemStack> loot =  new ArrayList<>();
	/**
	 * This stays the chest material until initialize reads Chests.Type.
	 */
	private static Material chestType = Material.NOTE_BLOCK;
	
	public static void initialize()
	{
		try {
			chestType =  Material.getMaterial(Bounce.main.getConfig().getString("Chests.Type"));
		}catch (final Exception ex) {
			System.out.println(ChatColor.RED + "The chest type cannot cast to Material!");
			ex.printStackTrace();
		}
		
	}
	
	@EventHandler
	public void onChestOpen(PlayerInteractEvent e) 
	{
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && Bounce.alive.contains(e.getPlayer()) && (Bounce.state == Gamestate.INGAME || Bounce.state == Gamestate.JUMPING) && e.getClickedBlock().getType() == chestType)
		{
			e.setCancelled(true); 
			
			// Reloads the config loot on every chest open.
			registercfgLoot();
			
			if(!chests.containsKey(e.getClickedBlock().getLocation()))
			{
				final Inventory inv = Bukkit.createInventory(null, InventoryType.CHEST, "§c§oChest");
				
				chests.put(e.getClickedBlock().getLocation(), inv);
				

				// Utils.rndInt(3, 8) is drawn again at every loop test, so the number of fills is
				// not one fixed draw.
				for (int i = 0; i < Utils.rndInt(3, 8); i++){
					// Slot and item are both picked at random, so a later fill can overwrite an
					// earlier one in the same slot. The pool is weighted: an entry APPLE 2 5 adds
					// five stacks of two apples, so it is five times as likely as an entry with
					// chance 1.
					inv.setItem(Utils.rndInt(0, inv.getSize()-1), loot.get(Utils.rndInt(0, loot.size()-1)));
				}
				
			}
			e.getPlayer().openInventory(chests.get(e.getClickedBlock().getLocation()));
			e.getPlayer().playSound(e.getPlayer().getLocation(), VSounds.BLOCK_CHEST_OPEN.parseSound(), 1, 5);
		}
	}
	
	public void registercfgLoot()
	{
		loot.clear();
	    for(final String entry : Bounce.main.getConfig().getStringList("Chests.Values"))
	    {
	    	String name = "";
	    	int amount = 0;
	    	int chance = 0;
	    	
	    	
	    	// Entries are split on single spaces; an entry with fewer than three fields or a
	    	// non-number amount or chance throws here.
	    	String[] fields = entry.split(" ");
	    	
	    	name = fields[0].toUpperCase();
	    	amount = Integer.valueOf(fields[1]);
	    	chance = Integer.valueOf(fields[2]);
	    	
	    	
	    	for(int ii = 0; ii<chance; ii++){
	    		try {
					// Any exception while building a stack is swallowed, and that copy is left out
					// of the pool.
					loot.add(new ItemStack(Material.getMaterial(name), amount));
				} catch (Exception e) {
				}
	    	}	
	    }
	}
}
