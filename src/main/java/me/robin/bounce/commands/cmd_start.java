/*
 * Shortens the lobby countdown to five for any sender with bounce.start, whether a player or the
 * console, once enough players are alive. It then tells every other online admin who shortened it.
 */
package me.robin.bounce.commands;

import me.robin.bounce.main.Bounce;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_start implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("start")) {
			if(sender.hasPermission("bounce.start")) {
				// Both conditions must hold. With lobby at 30 and alive at least min, lobby drops
				// to 5. If lobby is already 5 or lower, or too few players are alive, the sender
				// gets the refusal instead.
				if((Bounce.cd.lobby > 5) && (Bounce.alive.size() >= Bounce.min)) {
					Bounce.cd.lobby = 5;
					sender.sendMessage(Bounce.pr+"§aYou reduced the countdown!");
					
					for(Player admin : Bukkit.getOnlinePlayers()) {
						if(admin.hasPermission("bounce.admin")) {
							// Skips the sender, who already got the confirmation. A console sender
							// never equals an online player, so with the console as sender every
							// admin is told "Console".
							if(admin != sender) {
								if(sender instanceof Player) {
									admin.sendMessage(Bounce.pr+"§7§oThe countdown was reduced by §5"+sender.getName());
								}
								else {
									admin.sendMessage(Bounce.pr+"§7§oThe countdown was reduced by §4Console");
								}
							}
						}
					}
				}
				else {
					sender.sendMessage("§cYou can´t use that command now.");
				}
			}
			else {
				sender.sendMessage(Bounce.pr+"§cYou do not have enough permissions!");
			}
		}
		return false;
	}
}
