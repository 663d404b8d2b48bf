// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for Bukkit's Entity. */
public interface Entity {

  Location getLocation();

  World getWorld();
}
