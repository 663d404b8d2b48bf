// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's EntityDamageByEntityEvent. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {

  private final Entity damager;

  public EntityDamageByEntityEvent(Entity damager, Entity entity) {
    super(entity);
    this.damager = damager;
  }

  public Entity getDamager() {
    return damager;
  }
}
