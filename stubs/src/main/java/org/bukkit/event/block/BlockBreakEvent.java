// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for Bukkit's BlockBreakEvent. */
public class BlockBreakEvent extends BlockEvent {

  private final Player player;

  public BlockBreakEvent(Block block, Player player) {
    super(block);
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }
}
