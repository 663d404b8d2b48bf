// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

/** Stand-in for Bukkit's Objective: a title and a score for each entry. */
public class Objective {

  private String displayName = "";
  private DisplaySlot slot;
  final Map<String, Integer> scores = new HashMap<>();

  public void setDisplayName(String displayName) {
    // Accepts null here; Bukkit's objective rejects a null display name.
    this.displayName = displayName;
  }

  public DisplaySlot getDisplaySlot() {
    return slot;
  }

  public void setDisplaySlot(DisplaySlot slot) {
    this.slot = slot;
  }

  public Score getScore(String entry) {
    return new Score(this, entry);
  }

  /** The title, then the entries from the highest score down, as a sidebar shows them. */
  @Override
  public String toString() {
    StringJoiner lines = new StringJoiner(" | ", displayName + " | ", "");
    scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
        .forEach(entry -> lines.add("'" + entry.getKey() + "'"));
    return lines.toString();
  }
}
