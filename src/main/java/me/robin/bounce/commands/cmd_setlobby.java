/*
 * With no arguments, saves the admin's current location under the key "lobby" through
 * LocationManager. With any argument, it only prints the usage line.
 */
package me.robin.bounce.commands;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.manager.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_setlobby implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("bounce.admin")) {
				if(args.length == 0) {
					LocationManager.setLocation("lobby", p.getLocation());
					p.sendMessage(Bounce.pr+"You set the lobbyspawn successfully!");
				}
				else {
					p.sendMessage(Bounce.pr+"/setlobby");
					// True stops Bukkit from adding the registered usage message, because this
					// branch has already printed one.
					return true;
				}
			}
		}
		return false;
	}

}
