// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerDeathEvent: the death message is shown unless null. */
public class PlayerDeathEvent extends Event {

  private final Player player;
  private String deathMessage;

  public PlayerDeathEvent(Player player, String deathMessage) {
    this.player = player;
    this.deathMessage = deathMessage;
  }

  public Player getEntity() {
    return player;
  }

  public String getDeathMessage() {
    return deathMessage;
  }

  public void setDeathMessage(String deathMessage) {
    this.deathMessage = deathMessage;
  }
}
