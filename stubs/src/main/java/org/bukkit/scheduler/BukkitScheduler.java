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

  private final Map<Integer, long[]> times = new TreeMap<>();
  private final Map<Integer, Runnable> tasks = new TreeMap<>();
  private long now;
  private int nextId = 1;
  private int running = -1;

  public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
    return scheduleSyncRepeatingTask(plugin, task, delay, -1);
  }

  public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
    int id = nextId++;
    tasks.put(id, task);
    times.put(id, new long[] {now + Math.max(delay, 1), period});
    return id;
  }

  public void cancelTask(int id) {
    tasks.remove(id);
    times.remove(id);
  }

  public boolean isCurrentlyRunning(int id) {
    return running == id;
  }

  /** Stand-in helper: lets one tick pass. An exception in a task is printed and the rest go on. */
  public void tick() {
    now++;
    for (int id : new ArrayList<>(tasks.keySet())) {
      long[] time = times.get(id);
      Runnable task = tasks.get(id);
      if (time == null || time[0] > now) {
        continue;
      }
      if (time[1] > 0) {
        time[0] += time[1];
      } else {
        cancelTask(id);
      }
      running = id;
      try {
        task.run();
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
      running = -1;
    }
  }
}
