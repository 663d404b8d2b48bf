// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's FoodLevelChangeEvent. */
public class FoodLevelChangeEvent extends Event {

  private final Entity entity;

  public FoodLevelChangeEvent(Entity entity) {
    this.entity = entity;
  }

  public Entity getEntity() {
    return entity;
  }
}
