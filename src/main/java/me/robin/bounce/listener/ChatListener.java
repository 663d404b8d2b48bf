/*
 * Alive players chat under their display name. Outside RESTARTING, a message from a player who is
 * not alive is cancelled and sent with an X prefix only to players who are not alive. In
 * RESTARTING everyone chats in white.
 */
package me.robin.bounce.listener;

import me.robin.bounce.main.Bounce;
import me.robin.bounce.main.Gamestate;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener
{
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		
		if (Bounce.alive.contains(p)) {
			
			// In the chat format, %2$s is where the message text goes.
			e.setFormat(p.getDisplayName() + "§8: §r%2$s");
			
		}
		
		else if (Bounce.state != Gamestate.RESTARTING) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (!Bounce.alive.contains(all)) {
		 			// The sender is online and not alive, so the loop reaches it and the message
		 			// is cancelled.
		 			e.setCancelled(true);
		 			
		 			all.sendMessage("§8[§4§lX§8] §7§o"+p.getName()+"§8: §7"+e.getMessage());
				}
			}
		} else if(Bounce.state == Gamestate.RESTARTING) {
			e.setFormat(p.getDisplayName() + "§8: §f%2$s");
		}	
	}
}
