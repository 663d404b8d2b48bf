/*
 * Records the admin's current location as a PvP spawn through LocationManager.setPvPSpawn, under
 * the integer ID from the single argument.
 */
package me.robin.bounce.commands;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.manager.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_setpvpspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("bounce.admin")) {
				if(args.length == 1) {
					try {
						// "2" stores the spawn under ID 2. A non-numeric argument, or one too
						// large for an int, raises NumberFormatException and leaves the stored
						// spawns unchanged.
						int number = Integer.parseInt(args[0]);
						
						LocationManager.setPvPSpawn(number, p.getLocation());
						
						p.sendMessage(Bounce.pr+"§7You set the PvPSpawn with number §c"+number+" §7successfully");
					} 
					catch(NumberFormatException ex){
						p.sendMessage(Bounce.pr+"§cThe ID has to be a number!");
					}
				}
				else {
					p.sendMessage(Bounce.pr+"/setpvpspawn <ID>");
					return true;
				}
			}
		}
		return false;
	}

}
