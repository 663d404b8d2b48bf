// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Stand-in for a Bukkit world: its blocks (AIR where none was set) live in a map, kept in the
 * plain file blocks.txt ("X Y Z MATERIAL" a line) in the world's folder.
 */
public class World {

  private final String name;
  private final Map<String, Material> blocks = new LinkedHashMap<>();

  World(String name) {
    this.name = name;
    try {
      File file = new File(getWorldFolder(), "blocks.txt");
      if (file.exists()) {
        for (String line : Files.readAllLines(file.toPath())) {
          int cut = line.lastIndexOf(' ');
          blocks.put(line.substring(0, cut), Material.valueOf(line.substring(cut + 1)));
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public String getName() {
    return name;
  }

  public File getWorldFolder() {
    return new File(name);
  }

  public Location getSpawnLocation() {
    // A fixed point; Bukkit returns the spawn each world keeps, which can be moved.
    return new Location(this, 0.5, 64, 0.5);
  }

  public Block getBlockAt(int x, int y, int z) {
    return new Block(this, x, y, z);
  }

  public Block getBlockAt(Location location) {
    return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
  }

  /** Stand-in helper behind Block.getType. */
  public Material getType(int x, int y, int z) {
    return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
  }

  /** Stand-in helper behind Block.setType. */
  public void setType(int x, int y, int z, Material type) {
    if (type == Material.AIR) {
      blocks.remove(x + " " + y + " " + z);
    } else {
      blocks.put(x + " " + y + " " + z, type);
    }
  }

  /**
   * Does nothing; Bukkit shows the effect to nearby players.
   */
  public void playEffect(Location location, Effect effect, int data) {
  }

  void save() {
    List<String> lines = new ArrayList<>();
    blocks.forEach((at, type) -> lines.add(at + " " + type));
    try {
      getWorldFolder().mkdirs();
      Files.write(new File(getWorldFolder(), "blocks.txt").toPath(), lines);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
