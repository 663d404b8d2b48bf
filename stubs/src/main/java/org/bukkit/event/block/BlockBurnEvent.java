package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's BlockBurnEvent. */
public class BlockBurnEvent extends Event {

  private final Block block;

  public BlockBurnEvent(Block block) {
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }
}
