// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.scoreboard;

/** Stand-in for Bukkit's ScoreboardManager. */
public class ScoreboardManager {

  public Scoreboard getNewScoreboard() {
    return new Scoreboard();
  }
}
