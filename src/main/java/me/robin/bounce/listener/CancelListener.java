/*
 * Cancels actions by rule. Breaking and placing blocks are cancelled unless the player is in
 * Bounce.main.Builder. Interaction, drops, pickups, damage and hunger are cancelled unless the
 * player is in Bounce.alive and the game state allows it. Weather changes, block burning and
 * entity spawns are always cancelled. Drops and pickups are allowed in INGAME and JUMPING, damage
 * and hunger only in INGAME.
 */
package me.robin.bounce.listener;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class CancelListener implements Listener
{
	@EventHandler
	public void onBreak(BlockBreakEvent e)
	{
		if (!Bounce.main.Builder.contains(e.getPlayer()))
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		if (!Bounce.main.Builder.contains(e.getPlayer()))
			e.setCancelled(true);
	}	
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		if (!Bounce.alive.contains(e.getPlayer()))
			e.setCancelled(true);
	}	
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e)
	{
		if(!Bounce.alive.contains(e.getPlayer()))
			e.setCancelled(true);
			else if(Bounce.state != Gamestate.INGAME && Bounce.state != Gamestate.JUMPING)
			e.setCancelled(true);
	}

	@EventHandler
	public void onPick(PlayerPickupItemEvent e)
	{
		if(!Bounce.alive.contains(e.getPlayer()))
			e.setCancelled(true);
			else if(Bounce.state != Gamestate.INGAME  && Bounce.state != Gamestate.JUMPING)
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onDMG(EntityDamageEvent e)
	{
		// An entity that is not in Bounce.alive takes no damage in any state; an alive one in
		// INGAME takes it and shows a potion-break effect where it stands.
		if(!Bounce.alive.contains(e.getEntity()))
		{
			e.setCancelled(true);
		}
			else if (Bounce.state!=Gamestate.INGAME)
			e.setCancelled(true);
			else
			e.getEntity().getWorld().playEffect(e.getEntity().getLocation(),Effect.POTION_BREAK, 1);
	}
	
	@EventHandler
	public void onEntDmgByEnt(EntityDamageByEntityEvent e)
	{
		// Handles only player-on-player hits in INGAME. lastdmg records the attacker before the
		// cancel decision, so a hit that is then cancelled still sets the last damager. The hit
		// goes through only when both players are alive.
		if(Bounce.state==Gamestate.INGAME && e.getEntity() instanceof Player)
		if(e.getDamager() instanceof Player)
		{
			Bounce.main.lastdmg.put((Player) e.getEntity(), (Player) e.getDamager());
			if(Bounce.alive.contains(e.getEntity())&&!Bounce.alive.contains(e.getDamager()))
			{
				e.setCancelled(true);
			}
			else if(Bounce.alive.contains(e.getEntity())&&Bounce.alive.contains(e.getDamager()))
			{
				e.setCancelled(false);
			}
			else{
				e.setCancelled(true);
			}}
	}
	
	@EventHandler
	public void onWeather(WeatherChangeEvent e)
	{
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onBurn(BlockBurnEvent e)
	{
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onEat(FoodLevelChangeEvent e)
	{
		// These are two separate checks: either one can cancel, and neither clears a cancel set
		// earlier.
		if(Bounce.state!=Gamestate.INGAME)
			e.setCancelled(true);
		
		if(!Bounce.alive.contains(e.getEntity()))
			e.setCancelled(true);
	}

	@EventHandler
	public void onSpawnMob(EntitySpawnEvent e)
	{
	e.setCancelled(true);
	}
}
