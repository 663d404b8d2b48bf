// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Stand-in for Bukkit's Block: one position of a world; its type is read from and written to the
 * world.
 */
public class Block {

  private final World world;
  private final int x, y, z;

  public Block(World world, int x, int y, int z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Material getType() {
    return world.getType(x, y, z);
  }

  public void setType(Material type) {
    world.setType(x, y, z, type);
  }

  public Location getLocation() {
    return new Location(world, x, y, z);
  }
}
