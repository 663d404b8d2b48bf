// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

/** Stand-in for WorldEdit's EditSessionFactory. */
public class EditSessionFactory {

  /** maxBlocks (-1: no limit) is not enforced by the stand-in. */
  public EditSession getEditSession(BukkitWorld world, int maxBlocks) {
    return new EditSession(world.getWorld());
  }
}
