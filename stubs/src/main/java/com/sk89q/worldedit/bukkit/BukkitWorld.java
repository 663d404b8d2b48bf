// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.bukkit;

import org.bukkit.World;

/** Stand-in for WorldEdit's BukkitWorld: wraps a Bukkit world. */
public class BukkitWorld {

  private final World world;

  public BukkitWorld(World world) {
    this.world = world;
  }

  public World getWorld() {
    return world;
  }
}
