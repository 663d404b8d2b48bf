/*
 * Lets an admin standing in the world named JumpWorld make it the reset source. Every online
 * player is kicked, the world is unloaded with saving, its folder is copied into backup_world
 * inside the plugin's data folder, and the config flag WorldReset is set to true and saved.
 */
package me.robin.bounce.commands;

import java.io.File;
import java.io.IOException;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.manager.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;
import org.bukkit.entity.Player;

public class cmd_setresetworld implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("bounce.admin")) {
				if(p.getWorld().getName().equals("JumpWorld")) {
					// The arguments are passed as (backup target, source folder, world name).
					// Inside copyWorld the copy runs from the world folder into backup_world.
					copyWorld(new File(Bounce.main.getDataFolder().getPath()+"/backup_world"), p.getWorld().getWorldFolder(), p.getWorld().getName());
					
					FileManager.cfg.set("WorldReset", true);
					FileManager.saveCfg();
				}
				else {
					p.sendMessage("§cThe WorldReset can only take place in the world 'JumpWorld'...");
				}
			}
		}
		return false;
	}
	
	// Kicks everyone, unloads the world and copies its folder into the backup folder
	World copyWorld(File backup, File toReset, String worldname) {
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.kickPlayer("§cThe resetworld is going to set. Please reconnect.");
		}
		// Kicking everyone first leaves the world empty, which Bukkit requires before it will
		// unload a world. Passing true saves the world to disk before the folder is copied.
		Bukkit.getServer().unloadWorld(worldname, true);
	    try {
	        FileUtils.copyDirectory(toReset, backup);
	    } catch(IOException e) {
	        e.printStackTrace();
	    }
	   
	   return null;
	}

}
