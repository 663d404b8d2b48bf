// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.weather;

import org.bukkit.event.Event;

/** Stand-in for Bukkit's WeatherChangeEvent. */
public class WeatherChangeEvent extends Event {
}
