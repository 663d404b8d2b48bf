// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

import java.util.UUID;

/**
 * Stand-in for Bukkit's OfflinePlayer.
 */
public interface OfflinePlayer {

  String getName();

  UUID getUniqueId();

  boolean hasPlayedBefore();
}
