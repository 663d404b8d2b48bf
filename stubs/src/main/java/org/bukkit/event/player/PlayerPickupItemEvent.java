// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerPickupItemEvent. */
public class PlayerPickupItemEvent extends PlayerEvent {

  public PlayerPickupItemEvent(Player player) {
    super(player);
  }
}
