// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

/** Stand-in for Bukkit's Effect: the effects the plug-in plays (nothing is shown). */
public enum Effect {
  ENDER_SIGNAL, POTION_BREAK
}
