// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

/**
 * Stand-in for Bukkit's WorldCreator: names the world that Server.createWorld loads.
 */
public class WorldCreator {

  private final String name;

  public WorldCreator(String name) {
    this.name = name;
  }

  public String name() {
    return name;
  }
}
