package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerPickupItemEvent. */
public class PlayerPickupItemEvent extends PlayerEvent {

  public PlayerPickupItemEvent(Player player) {
    super(player);
  }
}
