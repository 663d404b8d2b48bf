// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.math;

/** Stand-in for WorldEdit's BlockVector3: a block position. */
public record BlockVector3(int x, int y, int z) {

  public static BlockVector3 at(int x, int y, int z) {
    return new BlockVector3(x, y, z);
  }
}
