/*
 * Stores the admin's current location as a jump spawn under the numeric ID given as the only
 * argument, through LocationManager.setJumpSpawn.
 */
package me.robin.bounce.commands;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.manager.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_setjumpspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("bounce.admin")) {
				if(args.length == 1) {
					try {
						// An argument such as "3" becomes ID 3. Input that Integer.parseInt
						// rejects, such as "a1" or a value outside the int range, goes to the
						// catch below and nothing is stored.
						int number = Integer.parseInt(args[0]);
						
						LocationManager.setJumpSpawn(number, p.getLocation());
						
						p.sendMessage(Bounce.pr+"§7You set the jumpspawn with ID §c"+number+" §7successfully");
					}
					catch(NumberFormatException ex) {
						p.sendMessage(Bounce.pr+"§cThe ID has to be a number");
					}
				}
				else {
					p.sendMessage(Bounce.pr+"/setjumpspawn <ID>");
					// This branch has already printed its own usage line, so returning true keeps
					// Bukkit from also sending the registered usage text that a false return
					// triggers.
					return true;
				}
			}
		}
		return false;
	}

}
