/*
 * Nudges the sender half a block upward, then hides and re-shows them for every online player. A
 * per-player cooldown list, cleared by a delayed task, limits how often a player can use it.
 */
package me.robin.bounce.commands;

import java.util.ArrayList;

import me.robin.bounce.main.Bounce;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_fix implements CommandExecutor {
	
	/**
	 * A player stays in this list until the scheduled removal runs. The player is added before any
	 * task is scheduled, so a second use inside the window gets the wait message and nothing else
	 * happens.
	 */
	ArrayList<Player> cooldown = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				if(!cooldown.contains(p)) {
					cooldown.add(p);
					p.sendMessage(Bounce.pr+"§aYou were fixed!");

					p.teleport(p.getLocation().add(0, 0.5, 0));
					// The delay is 60 ticks, about three seconds at Bukkit's standard 20 ticks per
					// second, before the same player can fix again.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Bounce.main, new Runnable() {
						@Override
						public void run() {
							cooldown.remove(p);
						}
					}, 60);
					
					// Hide and re-show the player briefly so clients resync them
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(p);
						Bukkit.getScheduler().scheduleSyncDelayedTask(Bounce.main, new Runnable() {
							@Override
							public void run() {
								all.showPlayer(p);
							}
						}, 2);
					}
				}
				else {
					p.sendMessage(Bounce.pr+"§cPlease wait a moment to fix yourself again...");
					return false;
				}
			}
		}
		return false;
	}

}
