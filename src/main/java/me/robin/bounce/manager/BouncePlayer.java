/*
 * Per-player round data: the player, a reached-part number starting at 1, a checkpoint and a Stats
 * object. The constructor adds the new object to Bounce.players, where Bounce.getBouncePlayer
 * looks it up, so Bounce.players must exist first.
 */
package me.robin.bounce.manager;

import me.robin.bounce.database.SQL_Stats;
import me.robin.bounce.main.Bounce;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class BouncePlayer {

  private Player player;
  private int reachedPart;
  private Location checkpoint;
  private Stats stats;
  
  public BouncePlayer(Player player, Location checkpoint, Stats stats) {
    this.player = player;
    this.reachedPart = 1;
    this.checkpoint = checkpoint;
    this.stats = stats;
    Bounce.players.add(this);
  }
  
  public Player getPlayer() {
    return player;
  }
  
  public void setPlayer(Player player) {
    this.player = player;
  }
  
  public int getReachedPart() {
    return reachedPart;
  }
  
  public void setReachedPart(int reachedPart) {
    this.reachedPart = reachedPart;
  }
  
  public Location getCheckpoint() {
    return checkpoint;
  }
  
  public void setCheckpoint(Location checkpoint) {
    this.checkpoint = checkpoint;
  }
  
  /**
   * Does nothing while no checkpoint is set.
   */
  public void teleportToCheckpoint() {
    if(checkpoint != null) {
      player.teleport(checkpoint);
    }
  }
  
  public Stats getStats() {
    return this.stats;
  }
  
  public void setStats(Stats stats) {
    this.stats = stats;
  }
  
  /**
   * Saves by the player's UUID. A false result or an exception only prints a console message and
   * is never rethrown, so callers cannot tell whether the save worked.
   */
  public void saveStats() {
    try {
      if(SQL_Stats.setStatsByUUID(player.getUniqueId(), stats)) {
        System.out.println("Sucessfully saved the stats of " + player.getName() + "!");
      } else {
        System.out.println("An error occurs while attempting the operation!");
      }
    }catch(Exception ex) {
      System.out.println("An error occurs while saving the stats!");
    }
  }
  
}
