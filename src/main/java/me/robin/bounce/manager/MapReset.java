package me.robin.bounce.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;

/**
 * Puts a world back to its backup.
 */
public class MapReset {

  /**
   * Unloads the world without saving, replaces its folder with a copy of the backup and loads it
   * again.
   */
  public static void resetWorld(File backup, File world, String name) {
    // Unloading first, without saving, keeps the server from holding or rewriting the folder while
    // it is replaced.
    Bukkit.getServer().unloadWorld(name, false);
    try {
      FileUtils.deleteDirectory(world);
      FileUtils.copyDirectory(backup, world);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // This runs even when the copy failed, and then loads whatever folder is left.
    Bukkit.getServer().createWorld(new WorldCreator(name));
  }
}
