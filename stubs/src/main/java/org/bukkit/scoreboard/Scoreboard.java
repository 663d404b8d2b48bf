// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's Scoreboard: its objectives. */
public class Scoreboard {

  private final List<Objective> objectives = new ArrayList<>();

  public Objective registerNewObjective(String name, String criteria) {
    // Ignores name; Bukkit rejects duplicate objective names.
    Objective objective = new Objective();
    objectives.add(objective);
    return objective;
  }

  /** The objective shown in that slot, or null. */
  public Objective getObjective(DisplaySlot slot) {
    for (Objective objective : objectives) {
      if (objective.getDisplaySlot() == slot) {
        return objective;
      }
    }
    return null;
  }
}
