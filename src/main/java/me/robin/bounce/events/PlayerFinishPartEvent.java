/*
 * A custom Bukkit event carrying a player and the part number it just finished. As Bukkit
 * requires, the handler list is static, and getHandlers and getHandlerList return that same list.
 */
package me.robin.bounce.events;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.manager.BouncePlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerFinishPartEvent extends Event {
	
	public static HandlerList handlers = new HandlerList();
	
	Player player;
	BouncePlayer bp;
	int part;
	
	public PlayerFinishPartEvent(Player player, int part) {
		this.player = player;
		this.part = part;
	}
	
	
	public HandlerList getHandlers() {
		return handlers;
	}
	 
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	public int getPart() {
		return part;	
	}
	
	public Player getPlayer() {
		return player;	
	}
	
	/**
	 * Looks the player up through Bounce.getBouncePlayer on every call.
	 */
	public BouncePlayer getBouncePlayer() {
		return Bounce.getBouncePlayer(player);	
	}
	

}
