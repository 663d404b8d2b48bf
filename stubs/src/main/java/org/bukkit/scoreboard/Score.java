// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.scoreboard;

/** Stand-in for Bukkit's Score: one entry of an objective. */
public class Score {

  private final Objective objective;
  private final String entry;

  Score(Objective objective, String entry) {
    this.objective = objective;
    this.entry = entry;
  }

  public void setScore(int score) {
    objective.scores.put(entry, score);
  }
}
