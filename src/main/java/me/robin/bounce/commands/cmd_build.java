/*
 * Lets a player with bounce.admin toggle build mode by sending the command with no arguments.
 * Whether the player is in the shared Builder list decides the current state, and each toggle
 * changes both the list entry and the game mode between creative and survival.
 */
package me.robin.bounce.commands;

import java.util.ArrayList;

import me.robin.bounce.main.Bounce;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_build implements CommandExecutor {

	/**
	 * This field holds the same list object as Bounce.main.Builder, read once when the executor is
	 * constructed, so Bounce.main must already be set by then and every add or remove here is
	 * visible to other code using that list.
	 */
	ArrayList<Player> Builder = Bounce.main.Builder;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("bounce.admin")) {
				if(args.length == 0) {
					if(Builder.contains(p)) {
						Builder.remove(p);
						p.sendMessage(Bounce.pr+"§cYou are no longer able to build!");
						p.setGameMode(GameMode.SURVIVAL);
					}
					else {
						Builder.add(p);
						p.sendMessage(Bounce.pr+"§aYou are able to build!");
						p.setGameMode(GameMode.CREATIVE);
					}
				}
				else {
					p.sendMessage(Bounce.pr+"§cYou do not have enough permissions.");
				}
			}
		}
		return false;
	}

}
