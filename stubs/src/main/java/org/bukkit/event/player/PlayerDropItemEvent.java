// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerDropItemEvent. */
public class PlayerDropItemEvent extends PlayerEvent {

  public PlayerDropItemEvent(Player player) {
    super(player);
  }
}
