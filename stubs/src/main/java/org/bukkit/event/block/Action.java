// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.block;

/** Stand-in for Bukkit's Action. */
public enum Action {
  LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL
}
