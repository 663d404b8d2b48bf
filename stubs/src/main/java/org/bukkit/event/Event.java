// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event. Any event can be cancelled here; the server leaves out what a
 * cancelled event would have done.
 */
public abstract class Event {

  private boolean cancelled;

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancel) {
    cancelled = cancel;
  }
}
