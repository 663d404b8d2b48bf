/*
 * Runs the game's phase timers as Bukkit repeating tasks that fire once per second (period 20
 * ticks, first run immediately). The chain is lobby, then waiting, then jumping, then PvP, then
 * restart: each phase starts the next when its counter reaches zero and then cancels its own task.
 * Each phase also sets Bounce.state and broadcasts configured messages, with "&" turned into "§"
 * colour codes. Counters are copied from Bounce's settings and count down in place, so they are
 * not reset between runs.
 */
package me.robin.bounce.countdowns;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;
import me.robin.bounce.main.Utils;
import me.robin.bounce.main.VSounds;
import me.robin.bounce.manager.LocationManager;
import me.robin.bounce.manager.VersionUtils;
import me.robin.bounce.parts.PARTTYPE;
import me.robin.bounce.parts.Part;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Countdown {

	/**
	 * Keeps startLobbyCD from scheduling a second lobby task; it is cleared when the countdown is
	 * cancelled or stopped.
	 */
	public boolean lobbystarted = false;
	public boolean restartstarted = false;
	/**
	 * Set by reduceJumpingCD; this class only writes it.
	 */
	public static boolean teleportstarted = false;

	/**
	 * Task ids returned by the scheduler, kept so each task can cancel itself from inside its run
	 * method.
	 */
	int lobbycd;
	int ingamecd;
	int restartcd;
	int waitingcd;
	int jumpingcd;

	/**
	 * Seconds left in each phase, decremented once per run; for example lobby 60 reaches 0 on the
	 * 61st run.
	 */
	public int lobby = Bounce.lobby;
	public int ingame = Bounce.ingame;
	int restart = Bounce.restart;
	int waiting = Bounce.waiting;
	/**
	 * Static so reduceJumpingCD can cut the jumping phase short without an instance.
	 */
	public static int jumping = Bounce.jumping;


	public void startLobbyCD() {

		if(!lobbystarted) {
			lobbystarted = true;
			lobbycd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bounce.main, new Runnable() {
				public void run() {
					// XP level shows the remaining seconds; alive players get it every second, and
					// all online players only on announced seconds.
					if(lobby >= 1) {

						for(Player p : Bounce.alive) {
							p.setLevel(lobby);
						}


						if(lobby == 60 | lobby == 45 | lobby == 30 | lobby == 15 | (lobby <= 5 && lobby >= 1)) {

							for(Player p : Bukkit.getOnlinePlayers()) {
								p.setLevel(lobby);
								p.playSound(p.getLocation(), VSounds.BLOCK_NOTE_BLOCK_BELL.parseSound(), 2, 3);
							}

							if(lobby == 1) {
								Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Lobby.lastmsg").replace("&", "§"));
							}else {
								Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Lobby.msg").replace("&", "§").replace("%number%", Integer.toString(lobby)));
							}
						}

					}else if(lobby == 0) {

						for(Player p : Bukkit.getOnlinePlayers() ) {
							p.setLevel(waiting);
							p.playSound(p.getLocation(), VSounds.ENTITY_PLAYER_LEVELUP.parseSound(), 2, 3);
						}

						// Too few players at zero cancels the start; lobby is still decremented
						// below zero afterwards.
						if(Bukkit.getOnlinePlayers().size() < Bounce.min){
							Bukkit.getScheduler().cancelTask(lobbycd);
							lobbystarted = false;
							Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Lobby.cancel").replace("&", "§"));
						}else {
							startWaitingCD();
							// The waiting task is scheduled before the teleport, but its first run
							// happens on a later tick.
							LocationManager.jumpmapTeleport();
							Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Lobby.onTeleport").replace("&", "§"));
							Bukkit.getScheduler().cancelTask(lobbycd);
						}
					}
					lobby--;

				}
			}, 0, 20);
		}
	}

	public  void startWaitingCD() {
		Bounce.state = Gamestate.WAITING;
		waitingcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bounce.main, new Runnable() {
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.setLevel(waiting);

				}
				// Announces at 10 and at 5 to 1.
				if (waiting == 10 | (waiting <= 5 && waiting >= 1)) {


					for(Player p : Bukkit.getOnlinePlayers() ) {
						p.playSound(p.getLocation(), VSounds.BLOCK_NOTE_BLOCK_BELL.parseSound(), 2, 3);
					}

					Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Waiting.msg").replace("&", "§").replace("%number%", Integer.toString(waiting)));

				} else if(waiting == 0) {
					for(Player p : Bukkit.getOnlinePlayers() ) {
						// Each player's position at the end of waiting becomes their starting
						// checkpoint for the jumping phase.
						Bounce.getBouncePlayer(p).setCheckpoint(p.getLocation());
						p.setLevel(0);
						p.playSound(p.getLocation(), VSounds.ENTITY_PLAYER_LEVELUP.parseSound(), 2, 3);
					}
					startJumpCD();

					Bukkit.getScheduler().cancelTask(waitingcd);
				}
				waiting--;
			}
		}, 0, 20);
	}

	public  void startJumpCD() {
		Bounce.state = Gamestate.JUMPING;
		Bukkit.broadcastMessage(" ");
		Bukkit.broadcastMessage("§8§m------------§r " + Bounce.pr + " §8§m------------");
		Bukkit.broadcastMessage(" ");
		Bukkit.broadcastMessage(Bounce.main.getConfig().getString("Messages.Countdowns.Jumping.onStart1").replace("&", "§"));
		Bukkit.broadcastMessage(Bounce.main.getConfig().getString("Messages.Countdowns.Jumping.onStart2").replace("&", "§"));
		Bukkit.broadcastMessage(" ");
		Part firstPart = null;
		// In schematic mode, one random NORMAL part is chosen and recorded in pastedParts with the
		// next index (size + 1), then pasted at every alive player's location.
		if(Bounce.getSchematicMode()) {
			firstPart = Part.getRandomPart(PARTTYPE.NORMAL);
			Part.pastedParts.put(firstPart, Part.pastedParts.size() + 1);
		}
		for(Player alive : Bounce.alive) {
			VersionUtils.sendTitle(alive, "§6§lJUMP");
			Bounce.getBouncePlayer(alive).getStats().addGames(1);
			if(Bounce.getSchematicMode()) {
				firstPart.paste(alive.getLocation());
			}
			Utils.getRespawner(alive);

		}

		jumpingcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bounce.main, new Runnable() {

			@Override
			public void run() {

				// Minute marks are announced in minutes, for example 300 / 60 gives 5.
				if(jumping == 1200 | jumping ==  900 | jumping ==  600 | jumping ==  300 | jumping == 240 | jumping == 180 | jumping == 120 | jumping == 60) {
					Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Jumping.msgmin").replace("&", "§").replace("%number%", Integer.toString(jumping / 60)));

				}else if(jumping == 30 | (jumping <= 10 && jumping >= 1)) {
					Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Jumping.msgsec").replace("&", "§").replace("%number%", Integer.toString(jumping)));


				}else if(jumping == 0) {
					Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Jumping.onTeleport").replace("&", "§"));
					// The switch to PvP happens 10 seconds (200 ticks) after zero. Meanwhile this
					// task keeps running and jumping goes negative, which matches no branch, so
					// nothing more is broadcast.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Bounce.main, new Runnable() {
						@Override
						public void run() {
							startGameCD();
							Bukkit.getScheduler().cancelTask(jumpingcd);
							LocationManager.pvpmapTeleport();

						}
					}, 20*10);
				}
				jumping--;
			}
		}, 0, 20);
	}

	public  void startGameCD() {
		Bounce.state = Gamestate.INGAME;
		Bukkit.broadcastMessage(" ");
		Bukkit.broadcastMessage("§8§m------------§r" + Bounce.pr + "§8§m------------");
		Bukkit.broadcastMessage(" ");
		Bukkit.broadcastMessage(Bounce.main.getConfig().getString("Messages.Countdowns.PvP.onStart1").replace("&", "§"));
		Bukkit.broadcastMessage(Bounce.main.getConfig().getString("Messages.Countdowns.PvP.onStart2").replace("&", "§"));
		Bukkit.broadcastMessage(Bounce.main.getConfig().getString("Messages.Countdowns.PvP.onStart3").replace("&", "§"));

		for(Player alive : Bounce.alive) {
			// Strips redstone from inventories as PvP begins.
			alive.getInventory().remove(Material.REDSTONE);
			VersionUtils.sendTitle(alive, "§6§lPvP");
		}

		ingamecd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bounce.main, new Runnable() {
			@Override
			public void run() {

				// Only the zero check runs here; at zero the noWinner message is shown only if at
				// least Bounce.min players are still alive.
				if(ingame == 0) {
					if(Bounce.alive.size() >= Bounce.min) {
						Bukkit.broadcastMessage(Bounce.main.getConfig().getString("Messages.noWinner").replace("&", "§"));
					}
					startRestartCD();
					Bukkit.getScheduler().cancelTask(ingamecd);
				}
				ingame--;
			}
		}, 0, 20);
	}

	public  void startRestartCD() {

		// The state changes even when the guard below skips scheduling, so a repeat call does not
		// start a second restart task.
		Bounce.state = Gamestate.RESTARTING;
		if(!restartstarted) {
			restartstarted = true;
			restartcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bounce.main, new Runnable() {
				public void run() {
					if(restart >= 1) {
						if(restart == 10 | (restart <= 5 && restart >= 1)) {

							if(restart == 1) {
								Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Restart.lastmsg").replace("&", "§"));
							}else {
								Bukkit.broadcastMessage(Bounce.pr + Bounce.main.getConfig().getString("Messages.Countdowns.Restart.msg").replace("&", "§").replace("%number%", Integer.toString(restart)));
							}
						}
					}else if(restart == 0) {

						// At zero, all online players are kicked and the server is shut down.
						Bukkit.getScheduler().cancelTask(restartcd);

						for(Player all : Bukkit.getOnlinePlayers()) {
							all.kickPlayer("§cThe Server is restarting!");
						}
						Bukkit.shutdown();
					}
					restart--;
				}
			}, 0, 20);
		}
	}

	/**
	 * Cancels only while lobby has not gone below zero.
	 */
	public void stopLobbyCD() {
		if(lobby >= 0) {
			Bukkit.getScheduler().cancelTask(lobbycd);
			lobbystarted = false;
		}
	}

	/**
	 * Setting jumping to 0 makes the next run of the jumping task take the teleport branch, so the
	 * 10-second delay to PvP still applies.
	 */
	public static void reduceJumpingCD() {
		teleportstarted = true;
		if(jumping >=0) {
			jumping = 0;

		}
	}


}
