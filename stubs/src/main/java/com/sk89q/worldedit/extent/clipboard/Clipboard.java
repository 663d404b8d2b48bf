// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.extent.clipboard;

import java.util.LinkedHashMap;
import java.util.Map;

import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;

/** Stand-in for WorldEdit's Clipboard: blocks relative to the paste origin. */
public class Clipboard {

  /**
   * A public map here; WorldEdit's Clipboard is an interface.
   */
  public final Map<BlockVector3, Material> blocks = new LinkedHashMap<>();
}
