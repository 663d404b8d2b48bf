// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.plugin;

/** Stand-in for Bukkit's Plugin. */
public interface Plugin {

  String getName();
}
