/*
 * Stores locations in plugins/<plugin name>/locs.yml, each as a world name plus x, y, z, yaw and
 * pitch. They sit under a free name or under JumpSpawn.<n> and PvPSpawn.<n>, and every setter
 * saves the file at once. The two teleport methods send the online players to numbered spawns in
 * the order the server lists them. Like FileManager, the class needs Bounce.main set before first
 * use.
 */
package me.robin.bounce.manager;

import java.io.File;
import java.io.IOException;

import me.robin.bounce.main.Bounce;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationManager {

  public static File file = new File("plugins/" + Bounce.main.getName(), "locs.yml");
  public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
  
  public static void setLocation(String name, Location loc) {
    cfg.set(name + ".world", loc.getWorld().getName());
    cfg.set(name + ".x", loc.getX());
    cfg.set(name + ".y", loc.getY());
    cfg.set(name + ".z", loc.getZ());
    cfg.set(name + ".yaw", loc.getYaw());
    cfg.set(name + ".pitch", loc.getPitch());
    saveCfg();
  }
  
  /**
   * Any exception while reading falls back to x 0, y 100, z 0 in the first world the server lists.
   */
  public static Location getLocation(String name) {
    Location loc;
    try {
      World w = Bukkit.getWorld(cfg.getString(name + ".world"));
      double x = cfg.getDouble(name + ".x");
      double y = cfg.getDouble(name + ".y");
      double z = cfg.getDouble(name + ".z");
      loc = new Location(w, x, y, z);
      // Yaw and pitch are stored as floats but read with getInt, so the fraction is dropped: a
      // saved yaw of 45.7 comes back as 45.
      loc.setYaw(cfg.getInt(name + ".yaw"));
      loc.setPitch(cfg.getInt(name + ".pitch"));
    }catch(Exception ex) {
      loc = new Location(Bukkit.getWorlds().get(0), 0D, 100D, 0D);
    }
    return loc;
  }
  
  public static void setJumpSpawn(int num, Location loc) {
    cfg.set("JumpSpawn."+num+".world", loc.getWorld().getName());
    cfg.set("JumpSpawn."+num+".x", loc.getX());
    cfg.set("JumpSpawn."+num+".y", loc.getY());
    cfg.set("JumpSpawn."+num+".z", loc.getZ());
    cfg.set("JumpSpawn."+num+".yaw", loc.getYaw());
    cfg.set("JumpSpawn."+num+".pitch", loc.getPitch());
    saveCfg();
  }
  
  /**
   * Unlike getLocation, this has no fallback: whatever the lookups return for an unset number is
   * used as is. The same holds for getPvPSpawn.
   */
  public static Location getJumpSpawn(int num) {
    String name = "JumpSpawn";
    World w = Bukkit.getWorld(cfg.getString(name+"."+num+".world"));
    double x = cfg.getDouble(name+"."+num+".x");
    double y = cfg.getDouble(name+"."+num+".y");
    double z = cfg.getDouble(name+"."+num+".z");
    Location loc = new Location(w, x, y, z);
    loc.setYaw(cfg.getInt(name+"."+num+".yaw"));
    loc.setPitch(cfg.getInt(name+"."+num+".pitch"));
    return loc;
  }
  
  public static void setPvPSpawn(int num, Location loc) {
    cfg.set("PvPSpawn."+num+".world", loc.getWorld().getName());
    cfg.set("PvPSpawn."+num+".x", loc.getX());
    cfg.set("PvPSpawn."+num+".y", loc.getY());
    cfg.set("PvPSpawn."+num+".z", loc.getZ());
    cfg.set("PvPSpawn."+num+".yaw", loc.getYaw());
    cfg.set("PvPSpawn."+num+".pitch", loc.getPitch());
    saveCfg();
  }
  
  public static Location getPvPSpawn(int num) {
    String name = "PvPSpawn";
    World w = Bukkit.getWorld(cfg.getString(name+"."+num+".world"));
    double x = cfg.getDouble(name+"."+num+".x");
    double y = cfg.getDouble(name+"."+num+".y");
    double z = cfg.getDouble(name+"."+num+".z");
    Location loc = new Location(w, x, y, z);
    loc.setYaw(cfg.getInt(name+"."+num+".yaw"));
    loc.setPitch(cfg.getInt(name+"."+num+".pitch"));
    return loc;
  }
  
  public static void saveCfg() {
    try {
      // An IOException is swallowed, so a failed write leaves no trace.
      cfg.save(file);
    }catch(IOException e) {}
  }
  
  /**
   * The first online player goes to JumpSpawn 1, the second to 2 and so on, so a spawn is needed
   * for each online player. With three players, spawns 1 to 3 are used.
   */
  public static void jumpmapTeleport() {
    int count = 1;
    for(Player all : Bukkit.getOnlinePlayers()) {
      all.teleport(getJumpSpawn(count));
      count++;
    }
  }
  
  public static void pvpmapTeleport() {
    int count = 1;
    for(Player all : Bukkit.getOnlinePlayers()) {
      all.teleport(getPvPSpawn(count));
      count++;
    }
  }
  
}
