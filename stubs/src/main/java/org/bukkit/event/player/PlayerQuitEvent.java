// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerQuitEvent: the quit message is shown unless null. */
public class PlayerQuitEvent extends PlayerEvent {

  private String quitMessage;

  public PlayerQuitEvent(Player player, String quitMessage) {
    super(player);
    this.quitMessage = quitMessage;
  }

  public String getQuitMessage() {
    return quitMessage;
  }

  public void setQuitMessage(String quitMessage) {
    this.quitMessage = quitMessage;
  }
}
