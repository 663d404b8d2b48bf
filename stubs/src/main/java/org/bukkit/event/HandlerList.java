// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event;

/** Stand-in for Bukkit's HandlerList; the stand-in's PluginManager finds handlers by type. */
public class HandlerList {
}
