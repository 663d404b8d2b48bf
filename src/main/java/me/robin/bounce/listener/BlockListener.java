/*
 * On each move during JUMPING, checks the block under an alive player's feet. Gold is a
 * checkpoint, water sends the player back to the last checkpoint, and diamond is the goal. At a
 * checkpoint the gold becomes emerald, the location is saved, the part counter and stats go up,
 * PlayerFinishPartEvent fires, and in schematic mode the next part is pasted at the player. During
 * WAITING every move is undone by teleporting back to the from location.
 */
package me.robin.bounce.listener;

import me.robin.bounce.countdowns.Countdown;
import me.robin.bounce.events.PlayerFinishPartEvent;
import me.robin.bounce.events.PlayerReachGoalEvent;
import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;
import me.robin.bounce.main.Utils;
import me.robin.bounce.main.VSounds;
import me.robin.bounce.manager.BouncePlayer;
import me.robin.bounce.parts.PARTTYPE;
import me.robin.bounce.parts.Part;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class BlockListener implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if (Bounce.state==Gamestate.JUMPING&&Bounce.alive.contains(p)) 
		{
			BouncePlayer bp = Bounce.getBouncePlayer(p);
			
			// The block one below the feet location is the one stood on.
			Block b = p.getLocation().subtract(0, 1, 0).getBlock();
			if(b.getType()==Material.GOLD_BLOCK)
			{
				
				
				p.playSound(p.getLocation(), VSounds.ENTITY_PLAYER_LEVELUP.parseSound(),3F, 2);
				p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 20);
				p.sendMessage(Bounce.pr + "§aYou reached a checkpoint!");
				
				// Turning the gold to emerald stops the same checkpoint from firing again on the
				// next move event.
				p.getWorld().getBlockAt(p.getLocation().subtract(0, 1, 0)).setType(Material.EMERALD_BLOCK);
				bp.setCheckpoint(p.getLocation());
				
				// The counter goes up before the event fires, so the event carries the new number;
				// from 0, the first checkpoint reports part 1.
				bp.setReachedPart(bp.getReachedPart()+1);
				bp.getStats().setFinishedParts(bp.getStats().getFinishedParts()+1);
				Bukkit.getPluginManager().callEvent(new PlayerFinishPartEvent(p, bp.getReachedPart()));
				
				if(Bounce.getSchematicMode())
				{
					Part part;
					
					// pastedParts maps each pasted part to its paste order; if some part already
					// has this player's reached number, that part is pasted again instead of
					// picking a new one.
					if(Part.pastedParts.containsValue(bp.getReachedPart()))
					{
						part = (Part) Utils.getKeyFromValue(Part.pastedParts, bp.getReachedPart());
					}else
					{
						// Up to nine normal parts are pasted while enough normal parts remain;
						// after that a goal part is pasted.
						if (Part.getReachedParts() < 9&&Part.getNormalParts().size() >= bp.getReachedPart()) 
						{
							
							//PICK RANDOM PARTS UNTIL ONE IS FOUND THAT IS NOT PASTED YET
							Part nextPart;
							// Loops until an unpasted part comes up; the check above leaves one.
							do {
								nextPart = Part.getRandomPart(PARTTYPE.NORMAL);
							} while (Part.pastedParts.containsKey(nextPart));
							
							part = nextPart;
							// The new part's order is the map size plus one; with three entries it
							// becomes 4.
							Part.pastedParts.put(part, Part.pastedParts.size() + 1);
						} else 
						{
							part = Part.getRandomPart(PARTTYPE.GOAL);
						}		
					}
					
					part.paste(p.getLocation());		
				}
				
			}
			else if(b.getType()==Material.WATER)
			{
				Bounce.getBouncePlayer(p).teleportToCheckpoint();
			}
			else if(b.getType()==Material.DIAMOND_BLOCK)
			{
				// A goal touch counts only while Countdown.teleportstarted is false; after that
				// the diamond block does nothing.
				if(!Countdown.teleportstarted)
				{
					Bukkit.broadcastMessage(" ");
					Bukkit.broadcastMessage(" ");
					Bukkit.broadcastMessage(" §7The Player §c" + p.getDisplayName() + " §7reached the goal!");
					Bukkit.broadcastMessage(" ");
					Bukkit.broadcastMessage(" ");
					Countdown.reduceJumpingCD();
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), VSounds.ENTITY_WITHER_DEATH.parseSound(), 5, 3);
					}
					Bukkit.getPluginManager().callEvent(new PlayerReachGoalEvent(p));
					
					bp.getStats().setReachedGoals(bp.getStats().getReachedGoals()+1);
				}
			}
		}
		
		else if (Bounce.state==Gamestate.WAITING) 
			p.teleport(e.getFrom());
		
		
		
	}
}
