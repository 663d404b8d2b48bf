// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler. Time passes only by tick() (20 ticks are a second): a task
 * first runs once its delay has passed (at least one tick) and a repeating one then every period.
 */
public class BukkitScheduler {

  /** A scheduled task: its next tick and its period (0 or less: it runs once). */
  private static class Task {

    final Runnable runnable;
    final long period;
    long next;

    Task(Runnable runnable, long next, long period) {
      this.runnable = runnable;
      this.next = next;
      this.period = period;
    }
  }

  private final Map<Integer, Task> tasks = new TreeMap<>();
  private long now;
  private int nextId = 1;

  public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
    return scheduleSyncRepeatingTask(plugin, task, delay, -1);
  }

  public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
    int id = nextId++;
    tasks.put(id, new Task(task, now + Math.max(delay, 1), period));
    return id;
  }

  public void cancelTask(int id) {
    tasks.remove(id);
  }

  /** Whether the task is still to run: a repeating one stays queued until it is cancelled. */
  public boolean isQueued(int id) {
    return tasks.containsKey(id);
  }

  /** Stand-in helper: lets one tick pass. An exception in a task is printed and the rest go on. */
  public void tick() {
    now++;
    for (int id : new ArrayList<>(tasks.keySet())) {
      Task task = tasks.get(id);
      if (task == null || task.next > now) {
        continue;
      }
      // A period of 0 runs once here; Bukkit's server treats it as 1 and repeats every tick.
      if (task.period > 0) {
        task.next += task.period;
      } else {
        cancelTask(id);
      }
      try {
        task.runnable.run();
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }
}
