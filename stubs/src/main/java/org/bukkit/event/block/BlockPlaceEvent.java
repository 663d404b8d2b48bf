// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for Bukkit's BlockPlaceEvent. */
public class BlockPlaceEvent extends BlockEvent {

  private final Player player;

  public BlockPlaceEvent(Block block, Player player) {
    super(block);
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }
}
