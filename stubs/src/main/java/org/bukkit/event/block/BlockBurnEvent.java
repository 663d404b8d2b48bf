// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's BlockBurnEvent. */
public class BlockBurnEvent extends BlockEvent {

  public BlockBurnEvent(Block block) {
    super(block);
  }
}
