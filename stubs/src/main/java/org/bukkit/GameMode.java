// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

/** Stand-in for Bukkit's GameMode. */
public enum GameMode {
  SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
