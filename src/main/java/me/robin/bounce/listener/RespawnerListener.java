/*
 * During the JUMPING phase, right-clicking with redstone sends a participant to their last
 * checkpoint, at most once every three seconds. Participants also cannot move the redstone item in
 * any inventory.
 */
package me.robin.bounce.listener;

import java.util.ArrayList;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;
import me.robin.bounce.main.VSounds;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class RespawnerListener implements Listener{
	
	/**
	 * Names of players on cooldown; a name is added on use and removed by a delayed task.
	 */
	ArrayList<String> respawn = new ArrayList<>();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		
		if((e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) && Bounce.alive.contains(p) && Bounce.state == Gamestate.JUMPING) {
			
			if(p.getItemInHand().getType() == Material.REDSTONE) {
				e.setCancelled(true);
				
				if(!respawn.contains(p.getName())) {
					Bounce.getBouncePlayer(p).teleportToCheckpoint();
					respawn.add(p.getName());
					p.sendMessage(Bounce.pr + "You´re now at your last checkpoint!");
					p.playSound(p.getLocation(), VSounds.BLOCK_ANVIL_BREAK.parseSound(), 2f, 3);
				
					// 20*3 ticks is three seconds at the server's 20 ticks per second, after which
					// the item works again.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Bounce.main, new Runnable() {
				
						@Override
						public void run() {
							respawn.remove(p.getName());	
						}
				
					}, 20*3);
				} else {
				
					p.sendMessage(Bounce.pr + "§cYou have to wait §43 seconds §cbefore using that item again...");
				}

			}	
		
		} else if(e.getAction() == Action.PHYSICAL) {
			// Reached for any player in any state, so physical interactions such as stepping on
			// pressure plates or farmland are always cancelled.
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onRespawnerMove(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		
		if(Bounce.alive.contains(p)) {
			// Only participants are blocked; clicks by other players are not affected here.
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.REDSTONE) {
				e.setCancelled(true);
			}
		}
	}
}
