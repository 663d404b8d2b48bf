// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntitySpawnEvent (no entity types are modelled). */
public class EntitySpawnEvent extends Event {

  private final Location location;

  public EntitySpawnEvent(Location location) {
    this.location = location;
  }

  public Location getLocation() {
    return location;
  }
}
