// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event;

/** Stand-in for Bukkit's Listener. */
public interface Listener {
}
