// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's BlockEvent: an event about one block. */
public abstract class BlockEvent extends Event {

  protected final Block block;

  protected BlockEvent(Block block) {
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }
}
