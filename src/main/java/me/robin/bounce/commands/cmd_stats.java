/*
 * Shows stats framed by a header line with the name and a footer made of '#' characters. With a
 * name argument, it looks up a player who has played before and fetches their stats by UUID
 * through SQL_Stats. Without one, it uses the caller's own stats from Bounce.getBouncePlayer.
 */
package me.robin.bounce.commands;

import me.robin.bounce.database.SQL_Stats;
import me.robin.bounce.main.Bounce;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_stats implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			OfflinePlayer statsPlayer = p;
			
			if(args.length >= 1) {
				// Only the first argument is used. Bukkit returns an OfflinePlayer even for names
				// it has never seen, so hasPlayedBefore is what separates real players from
				// unknown names.
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
				
				if(target.hasPlayedBefore()) {
					statsPlayer = target;
					
					p.sendMessage("§7########## §9"+statsPlayer.getName()+" §7##########");
					p.sendMessage(SQL_Stats.getStatsByUUID(statsPlayer.getUniqueId()).toString());
					String xtra = "§7######################";
					// Adds one '#' for each character of the name so the footer grows with the
					// header. For the name "Steve", five more are added.
					for(int xi=0; xi<statsPlayer.getName().length(); xi++) {
						xtra=xtra+"#";
					}
					p.sendMessage(xtra);
				}
				else {
					p.sendMessage(Bounce.pr+"§cThis player did not play before!");
					return false;
				}
			}
			else {
				p.sendMessage("§7########## §9"+p.getName()+" §7##########");
				// The caller's own stats come from their BouncePlayer object, not from the
				// SQL_Stats lookup used for other names.
				p.sendMessage(Bounce.getBouncePlayer(p).getStats().toString());
				String xtra = "§7######################";
				for(int xi=0; xi<p.getName().length(); xi++) {
					xtra=xtra+"#";
				}
				p.sendMessage(xtra);
			}
			return true;
		}
		return false;
	}

}
