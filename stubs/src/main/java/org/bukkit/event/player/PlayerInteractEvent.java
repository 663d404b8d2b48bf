// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/** Stand-in for Bukkit's PlayerInteractEvent: a click on a block or into the air. */
public class PlayerInteractEvent extends PlayerEvent {

  private final Action action;
  private final Block clickedBlock;

  public PlayerInteractEvent(Player player, Action action, Block clickedBlock) {
    super(player);
    this.action = action;
    this.clickedBlock = clickedBlock;
  }

  public Action getAction() {
    return action;
  }

  public Block getClickedBlock() {
    return clickedBlock;
  }
}
