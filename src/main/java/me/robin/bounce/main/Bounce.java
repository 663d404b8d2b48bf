/*
 * Plugin entry point: onEnable builds the shared managers, writes and reloads config.yml, copies
 * countdown lengths and player limits into static fields, decides on schematic mode, registers
 * commands and listeners, optionally resets JumpWorld and opens the MySQL stats table. Most state
 * is static and shared across the plugin, so it only holds meaningful values after onEnable has
 * run. windetection ends a running round once at most one player is alive, and onDisable saves
 * each tracked player's stats.
 */
package me.robin.bounce.main;

import com.sk89q.worldedit.WorldEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.robin.bounce.commands.cmd_build;
import me.robin.bounce.commands.cmd_fix;
import me.robin.bounce.commands.cmd_setjumpspawn;
import me.robin.bounce.commands.cmd_setlobby;
import me.robin.bounce.commands.cmd_setpvpspawn;
import me.robin.bounce.commands.cmd_setresetworld;
import me.robin.bounce.commands.cmd_start;
import me.robin.bounce.commands.cmd_stats;
import me.robin.bounce.countdowns.Countdown;
import me.robin.bounce.database.MySQL;
import me.robin.bounce.listener.BlockListener;
import me.robin.bounce.listener.CancelListener;
import me.robin.bounce.listener.ChatListener;
import me.robin.bounce.listener.ChestListener;
import me.robin.bounce.listener.DeathListener;
import me.robin.bounce.listener.OnlineListener;
import me.robin.bounce.listener.RespawnerListener;
import me.robin.bounce.listener.ScoreboardListener;
import me.robin.bounce.listener.TeleporterListener;
import me.robin.bounce.manager.BouncePlayer;
import me.robin.bounce.manager.ChestItems;
import me.robin.bounce.manager.FileManager;
import me.robin.bounce.manager.LocationManager;
import me.robin.bounce.manager.MapReset;
import me.robin.bounce.manager.VersionUtils;
import me.robin.bounce.parts.Schematic;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bounce extends JavaPlugin {
  
  public static Bounce main;
  public static Gamestate state = Gamestate.LOBBY;
  
  public static ArrayList<Player> alive;
  public static FileManager fm;
  public static LocationManager lm;
  public static Countdown cd;
  public static Utils utils;
  public static ChestListener cl;
  public static BlockListener bl;
  public static ScoreboardListener sb;
  public static ChestItems ci;
  public static MapReset mr;
  public static MySQL mysql;
  
  /**
   * Fallback values. setConfig overwrites min, max, lobby, ingame, restart, jumping and pr from
   * config.yml; waiting is not among them.
   */
  public static int min = 2;
  public static int max = 16;
  public static String pr = "§8[§9Bounce§8] §7";
  private static boolean isSchematicEnabled;
  public static int lobby = 60;
  public static int ingame = 900;
  public static int restart = 15;
  public static int waiting = 10;
  public static int jumping = 900;
  /**
   * Every BouncePlayer adds itself here in its constructor. getBouncePlayer searches this list and
   * onDisable saves each entry.
   */
  public static ArrayList<BouncePlayer> players;
  public HashMap<Player, Player> lastdmg;
  
  /**
   * Copies config values into the static fields. All reads share one try block, so one throw stops
   * the rest with no message. For example, if Prefix is absent, replace is called on null. Fields
   * assigned before that point keep their new values and the later ones keep their old values.
   */
  public void setConfig() {
    
    try {
      lobby = getConfig().getInt("Countdown.Lobby");
      ingame = getConfig().getInt("Countdown.PvP");
      restart = getConfig().getInt("Countdown.Restarting");
      jumping = getConfig().getInt("Countdown.Jumping");
      pr = getConfig().getString("Prefix").replace("&", "§");
      min = getConfig().getInt("Players.MinPlayers");
      max = getConfig().getInt("Players.MaxPlayers");
    }catch(Exception ex) {}
  }
  
  public ArrayList<Player> Builder = new ArrayList<>();
  
  @Override
  public void onEnable() {
    // Must come first: the first use of LocationManager and FileManager runs their static
    // initializers, which call Bounce.main.getName() and getConfig().
    main = this;
    state = Gamestate.LOBBY;
    alive = new ArrayList<>();
    lastdmg = new HashMap<>();
    Bounce.players = new ArrayList<>();
    lm = new LocationManager();
    fm = new FileManager();
    utils = new Utils();
    // These cl, bl and sb objects are separate from the ChestListener, BlockListener and
    // ScoreboardListener instances registered as event listeners further down.
    cl = new ChestListener();
    bl = new BlockListener();
    sb = new ScoreboardListener();
    ci = new ChestItems();
    mr = new MapReset();
    // Write the loaded config.yml and locs.yml back to disk before register adds the defaults.
    FileManager.saveCfg();
    LocationManager.saveCfg();
    FileManager.register();
    // The config was first loaded before register() wrote the defaults; read it again.
    reloadConfig();
    ChestListener.initialize();
    setConfig();
    // Made after setConfig, since a Countdown copies the countdown lengths when it is created.
    cd = new Countdown();
    try {
      // Schematic mode needs three things: the Schematics flag, a loaded WorldEdit plugin and a
      // WorldEdit version containing "7.". The && chain stops before WorldEdit.getVersion when the
      // plugin is missing, and any exception from the check turns the mode off.
      Bounce.isSchematicEnabled = (FileManager.cfg.getBoolean("Schematics") && Bukkit.getPluginManager().getPlugin("WorldEdit") != null  && WorldEdit.getVersion().contains("7."));
    }catch(Exception ex) {
      Bounce.isSchematicEnabled = false;
    }
    // Set just above, so the schematic folders are created and the parts listed here.
    if(Bounce.getSchematicMode() == true) {
      new File(getDataFolder()+"/schematics/goals/").mkdirs();
      new File(getDataFolder()+"/schematics/parts/").mkdirs();
      Schematic.listSchems();
    }
    getCommand("start").setExecutor(new cmd_start());
    getCommand("setlobby").setExecutor(new cmd_setlobby());
    getCommand("setpvpspawn").setExecutor(new cmd_setpvpspawn());
    getCommand("setjumpspawn").setExecutor(new cmd_setjumpspawn());
    getCommand("setresetworld").setExecutor(new cmd_setresetworld());
    getCommand("build").setExecutor(new cmd_build());
    getCommand("fix").setExecutor(new cmd_fix());
    getCommand("stats").setExecutor(new cmd_stats());
    PluginManager pm = Bukkit.getPluginManager();
    pm.registerEvents(new OnlineListener(), this);
    pm.registerEvents(new CancelListener(), this);
    pm.registerEvents(new ChatListener(), this);
    pm.registerEvents(new TeleporterListener(), this);
    pm.registerEvents(new RespawnerListener(), this);
    pm.registerEvents(new DeathListener(), this);
    pm.registerEvents(new ChestListener(), this);
    pm.registerEvents(new BlockListener(), this);
    pm.registerEvents(new ScoreboardListener(), this);
    // Resets JumpWorld from the backup only when WorldReset is on and the server version string
    // contains "1.15".
    if(Bounce.main.getConfig().getBoolean("WorldReset") && Bukkit.getVersion().contains("1.15")) {
      // The arguments are the backup folder inside the plugin data folder, the JumpWorld folder in
      // the server directory and the world name.
      MapReset.resetWorld(new File(Bounce.main.getDataFolder().getPath() + "/backup_world"), new File("JumpWorld"), "JumpWorld");
    }
    try {
      // If the MySQL constructor or the CREATE TABLE throws, only a warning is printed and
      // enabling continues. A throwing constructor leaves mysql unassigned.
      mysql = new MySQL(FileManager.cfg.getString("MySQL.host"), FileManager.cfg.getString("MySQL.port"), 
          FileManager.cfg.getString("MySQL.database"), FileManager.cfg.getString("MySQL.user"), FileManager.cfg.getString("MySQL.password"));
      // One row per player UUID with six integer counters that default to 0.
      mysql.update("CREATE TABLE IF NOT EXISTS stats(uuid VARCHAR(64) NOT NULL PRIMARY KEY, games INT NOT NULL DEFAULT '0', wins INT NOT NULL DEFAULT '0', kills INT NOT NULL DEFAULT '0', deaths INT NOT NULL DEFAULT '0' , finishedParts INT NOT NULL DEFAULT '0', reachedGoals INT NOT NULL DEFAULT '0')");
    }catch(Exception ex) {
      System.out.println(Bounce.pr+"WARNING! Please setup the database in config.yml");
    }
  }
  
  @Override
  public void onDisable() {
    for(BouncePlayer bp : Bounce.players) {
      bp.saveStats();
    }
  }
  
  /**
   * Acts only during WAITING, JUMPING or INGAME. Nobody alive shuts the server down at once,
   * exactly one alive is a win, and more does nothing. On a win the restart countdown starts
   * immediately. The broadcast, flight, win count and titles run two ticks later in a task that
   * uses the winner captured now.
   */
  public void windetection() {
    if(state == Gamestate.INGAME || state == Gamestate.JUMPING || state == Gamestate.WAITING) {
      if(alive.size() == 0) {
        Bukkit.shutdown();
      } else if(alive.size() == 1) {
        Player winner = alive.get(0);
        Bukkit.getScheduler().scheduleSyncDelayedTask(Bounce.main, new Runnable() {
         @Override
        public void run() {
           Bukkit.broadcastMessage("§7§k----------------------------------------------");
           Bukkit.broadcastMessage(" ");
           Bukkit.broadcastMessage(" ");
           Bukkit.broadcastMessage(Bounce.this.getConfig().getString("Messages.Winner").replace("&", "§").replace("%winner%", winner.getDisplayName()));
           Bukkit.broadcastMessage(" ");
           Bukkit.broadcastMessage(" ");
           Bukkit.broadcastMessage("§7§k----------------------------------------------");
           winner.setAllowFlight(true);
           Bounce.getBouncePlayer(winner).getStats().addWins(1);
           for(Player all : Bukkit.getOnlinePlayers()) {
             VersionUtils.sendTitle(all, winner.getDisplayName() + " §7has won the game!");
           }
         }
       }, 2L);
        cd.startRestartCD();
      }
    }
  }
  
  /**
   * Only valid once onEnable has read the Schematics flag; until then it returns false.
   */
  public static boolean getSchematicMode() {
    return Bounce.isSchematicEnabled;
  }
  
  /**
   * Linear search that matches on player name rather than object identity. It returns the first
   * match, or null when no BouncePlayer has that name.
   */
  public static BouncePlayer getBouncePlayer(Player p) {
    for(BouncePlayer bp : Bounce.players) {
      if(bp.getPlayer().getName().equals(p.getName())) {
        return bp;
      }
    }
    return null;
  }

}
