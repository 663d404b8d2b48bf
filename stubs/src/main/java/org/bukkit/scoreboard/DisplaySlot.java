// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.scoreboard;

/** Stand-in for Bukkit's DisplaySlot. */
public enum DisplaySlot {
  SIDEBAR, PLAYER_LIST, BELOW_NAME
}
