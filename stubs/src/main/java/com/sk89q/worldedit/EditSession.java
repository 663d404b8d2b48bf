// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit;

import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;
import org.bukkit.World;

/** Stand-in for WorldEdit's EditSession: sets blocks of one Bukkit world. */
public class EditSession implements AutoCloseable {

  private final World world;

  public EditSession(World world) {
    this.world = world;
  }

  public boolean setBlock(BlockVector3 position, Material type) {
    world.getBlockAt(position.x(), position.y(), position.z()).setType(type);
    return true;
  }

  @Override
  public void close() {
  }
}
