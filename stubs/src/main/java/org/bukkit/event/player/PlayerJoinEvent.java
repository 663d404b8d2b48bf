// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerJoinEvent: the join message is shown unless null. */
public class PlayerJoinEvent extends PlayerEvent {

  private String joinMessage;

  public PlayerJoinEvent(Player player, String joinMessage) {
    super(player);
    this.joinMessage = joinMessage;
  }

  public String getJoinMessage() {
    return joinMessage;
  }

  public void setJoinMessage(String joinMessage) {
    this.joinMessage = joinMessage;
  }
}
