/*
 * A Bukkit event that carries the player who reached the goal; listeners find it through the one
 * static handler list that both accessors return.
 */
package me.robin.bounce.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerReachGoalEvent extends Event {
	
	public static HandlerList handlers = new HandlerList();
	
	Player player;
	
	public PlayerReachGoalEvent(Player player) {
		this.player = player;
	}
	
	
	public HandlerList getHandlers() {
		return handlers;
	}
	 
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	public Player getPlayer() {
		return player;	
	}
	

}
