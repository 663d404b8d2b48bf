// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerEvent: an event about one player. */
public abstract class PlayerEvent extends Event {

  protected final Player player;

  protected PlayerEvent(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }
}
