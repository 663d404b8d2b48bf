// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntitySpawnEvent (no entities are modelled). */
public class EntitySpawnEvent extends Event {
}
