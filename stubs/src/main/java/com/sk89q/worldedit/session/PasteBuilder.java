// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;

/** Stand-in for WorldEdit's PasteBuilder: pastes a clipboard's blocks at a position. */
public class PasteBuilder {

  private final Clipboard clipboard;
  private final EditSession session;
  private BlockVector3 to = BlockVector3.at(0, 0, 0);
  private boolean ignoreAirBlocks;

  PasteBuilder(Clipboard clipboard, EditSession session) {
    this.clipboard = clipboard;
    this.session = session;
  }

  public PasteBuilder to(BlockVector3 to) {
    this.to = to;
    return this;
  }

  public PasteBuilder ignoreAirBlocks(boolean ignoreAirBlocks) {
    this.ignoreAirBlocks = ignoreAirBlocks;
    return this;
  }

  /**
   * Unlike WorldEdit, whose paste also applies the holder's transform, this stub only sets each
   * block at to plus its stored offset.
   */
  public Operation build() {
    return () -> {
      clipboard.blocks.forEach((at, type) -> {
        if (!(ignoreAirBlocks && type == Material.AIR)) {
          session.setBlock(BlockVector3.at(to.x() + at.x(), to.y() + at.y(), to.z() + at.z()), type);
        }
      });
      return null;
    };
  }
}
