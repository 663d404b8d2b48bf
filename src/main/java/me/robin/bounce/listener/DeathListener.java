/*
 * On death, removes the player from Bounce.alive and runs win detection. It counts a death for the
 * player and a kill for any killing player, sets the death message from lastdmg, and hides the
 * dead player from the players still alive. Respawn runs win detection again and calls
 * Utils.getTeleporter. During JUMPING, an alive player who falls to Y 0 or lower goes back to the
 * last checkpoint.
 */
package me.robin.bounce.listener;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;
import me.robin.bounce.main.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DeathListener implements Listener
{

	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		// The return value of remove tells whether the player was alive, and the removal happens
		// before win detection runs.
		boolean wasAlive = Bounce.alive.remove(e.getEntity());
		
		Bounce.main.windetection();
		Player p = e.getEntity();
		Bounce.getBouncePlayer(p).getStats().addDeaths(1);
		// A death with no killing player (a fall, the void) counts no kill.
		if(e.getEntity().getKiller() != null)
		Bounce.getBouncePlayer(e.getEntity().getKiller()).getStats().addKills(1);
		
		
		// Only a player who was alive when it died gets a death message and is hidden.
		if(wasAlive)
		{
			if (Bounce.main.lastdmg.containsKey(p)) {
				// The killer message is set only in these three states; in any other state the
				// default death message stays.
				if (Bounce.state==Gamestate.WAITING|| Bounce.state==Gamestate.JUMPING|| Bounce.state==Gamestate.INGAME) {
					e.setDeathMessage(Bounce.pr + p.getDisplayName() + "§7 was killed by "
							+ Bounce.main.lastdmg.get(p).getDisplayName());
				}
			} else {
				if(wasAlive){
					e.setDeathMessage(Bounce.pr + p.getDisplayName() + "§7 died.");
					if (Bounce.alive.contains(p)) {
						Bounce.alive.remove(p);
					}
				} else {
					e.setDeathMessage(null);
				}
			}
			// The dead player is already out of alive, so it is not hidden from itself.
			for (Player alive : Bounce.alive) {
				alive.hidePlayer(p);
			}
	    }
	    else
	    {
	    	 e.setDeathMessage(null);
	    }		
	}
	
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e)
	{
		Bounce.main.windetection();
		Utils.getTeleporter(e.getPlayer());
	}
	
	@EventHandler
	public void onFalldown(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		if(Bounce.state==Gamestate.JUMPING && Bounce.alive.contains(p) &&  p.getLocation().getY() <= 0)
		Bounce.getBouncePlayer(p).teleportToCheckpoint();
	}
}
