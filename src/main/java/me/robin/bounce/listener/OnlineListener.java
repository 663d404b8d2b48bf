/*
 * Handles each player's path through login admission, join, server-list ping and quit, branching
 * on the shared Bounce.state. Joining in the lobby adds the player to Bounce.alive and may start
 * the lobby countdown. Joining in any other state makes them a spectator who is hidden from
 * participants and given a teleporter. Quitting saves stats outside the lobby, drops the player
 * from the shared lists, runs win detection and stops the lobby countdown when too few players
 * remain.
 */
package me.robin.bounce.listener;

import me.robin.bounce.database.SQL_Stats;
import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;
import me.robin.bounce.main.Utils;
import me.robin.bounce.main.VSounds;
import me.robin.bounce.manager.BouncePlayer;
import me.robin.bounce.manager.LocationManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class OnlineListener implements Listener {


	
@EventHandler
public void onJoin (PlayerJoinEvent e) {
	
	Player p = e.getPlayer();
	
	Utils.clearPlayer(p);

	p.teleport(LocationManager.getLocation("lobby"));
	
	// Any state other than LOBBY means a round is under way, so the newcomer joins as a spectator
	// rather than as a participant.
	if(Bounce.state != Gamestate.LOBBY) {
		
		if(Bounce.alive.contains(e.getPlayer())) {
			Bounce.alive.remove(e.getPlayer());
			e.getPlayer().kickPlayer("§cThere is a mistake please reconnect!");
		}
		
		p.teleport(LocationManager.getLocation("lobby"));
		p.sendMessage(Bounce.pr + "§aYou´re now spectating!");
		p.setPlayerListName(Bounce.main.getConfig().getString("Tablist.Spectator").replace("&", "§").replace("%name%", p.getName()));
		
		e.setJoinMessage(null);
		Utils.getTeleporter(p);
		
        if(Bounce.alive.contains(p)) {
			Bounce.alive.remove(p);
        }

        // Hides the spectator only from participants, so other spectators can still see them.
        for(Player alive : Bounce.alive) {
        	alive.hidePlayer(e.getPlayer());
        }  
        
		
	} else {
		
		p.playSound(p.getLocation(), VSounds.BLOCK_NOTE_BLOCK_BASS.parseSound(), 1.0f, 1.0f);
		
		if(!Bounce.alive.contains(p)) {
			Bounce.alive.add(p);
		}
		
		e.setJoinMessage(Bounce.main.getConfig().getString("Messages.onJoin").replace("&", "§").replace("%name%", p.getDisplayName()));
		
		// The check uses equality, so with min 4 the countdown starts on the fourth join only, and
		// a fifth join does not restart it.
		if(Bukkit.getOnlinePlayers().size() == Bounce.min) {
			// Resets the countdown to its configured lobby length before starting it.
			Bounce.cd.lobby = Bounce.lobby;
			Bounce.cd.startLobbyCD();
		}
		
	}
	// A record is built only when none exists, using the lobby as its location and the stats
	// stored for the player's UUID.
	if(Bounce.getBouncePlayer(p) == null) {
		new BouncePlayer(p, LocationManager.getLocation("lobby"), SQL_Stats.getStatsByUUID(p.getUniqueId()));
	}

}
@EventHandler
public void onLogin(PlayerLoginEvent e) {

	// Outside the lobby the login is never refused; the player is only taken out of alive, and
	// onJoin then makes them a spectator.
	if(Bounce.state != Gamestate.LOBBY) {
		if(Bounce.alive.contains(e.getPlayer())) {
			Bounce.alive.remove(e.getPlayer());
		}
		return;
	}
	
	// With the lobby full, a player holding bounce.joinfull kicks the first online player without
	// it and is let in; with none to kick, the login is refused.
	if(Bounce.alive.size() >= Bounce.max && Bounce.state == Gamestate.LOBBY) {
		if(e.getPlayer().hasPermission("bounce.joinfull")) {
			// A refusal set while passing a permitted player is overridden if a later player in
			// the loop is kicked and the login allowed.
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(!all.hasPermission("bounce.joinfull")) {
					all.kickPlayer(Bounce.main.getConfig().getString("Messages.onKick").replace("&", "§"));
					e.allow();
					return;
				} else {
					e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cThere is no player to kick!");
				}
			}
		} else {
			
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, Bounce.main.getConfig().getString("Messages.Full").replace("&", "§"));
		}
	}		
}




@EventHandler
public void onPing(ServerListPingEvent e) {
	
	e.setMaxPlayers(Bounce.max);
	
	if(Bounce.state == Gamestate.LOBBY) {
		e.setMotd(Bounce.main.getConfig().getString("Motd.Lobby").replace("&", "§"));
	} else if(Bounce.state == Gamestate.RESTARTING){
		e.setMotd(Bounce.main.getConfig().getString("Motd.Restarting").replace("&", "§"));
	} else {
		e.setMotd(Bounce.main.getConfig().getString("Motd.Ingame").replace("&", "§"));
	}
}

@EventHandler
public void onLeave (PlayerQuitEvent e) {
	
	Player p = e.getPlayer();
	
	if(Bounce.state != Gamestate.LOBBY) {
		
		Bounce.getBouncePlayer(p).saveStats();
		
	} 

	Bounce.main.Builder.remove(p);
	
	Bounce.alive.remove(e.getPlayer());
	
	// Runs after the removal from alive, so win detection sees the remaining participants.
	Bounce.main.windetection();

	if(Bounce.state == Gamestate.INGAME || Bounce.state == Gamestate.WAITING || Bounce.state == Gamestate.JUMPING)
	{
		
		if(Bounce.alive.contains(p)) {
			Bounce.alive.remove(p);
			p.setHealth(0.0);
		}

		e.setQuitMessage(Bounce.main.getConfig().getString("Messages.onDeath").replace("&", "§").replace("%name%", p.getDisplayName()));
	
	} else {

		// The leaving player still counts in getOnlinePlayers during the quit event, hence the
		// minus one: with min 2 and three online, 3 - 1 = 2 is not below 2, so the countdown keeps
		// running.
		if(Bukkit.getOnlinePlayers().size() -1 < Bounce.min && Bounce.state != Gamestate.RESTARTING) {
			
			Bounce.cd.stopLobbyCD();
			
			e.setQuitMessage(Bounce.main.getConfig().getString("Messages.onLeave").replace("&", "§").replace("%name%", p.getDisplayName()));
			Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Lobby.stop").replace("&", "§"));
			
		} else {

			e.setQuitMessage(Bounce.main.getConfig().getString("Messages.onLeave").replace("&", "§").replace("%name%", p.getDisplayName()));
			
		}
	}
	// Dropping the record means a later join builds a fresh one in onJoin.
	if(Bounce.getBouncePlayer(p) != null) {
		Bounce.players.remove(Bounce.getBouncePlayer(p));
	}
  }
}
