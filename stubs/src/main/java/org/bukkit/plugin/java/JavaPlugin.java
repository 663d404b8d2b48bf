// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's JavaPlugin: the server names it, gives it its data folder and the
 * commands of its plugin.yml, then enables it.
 */
public abstract class JavaPlugin implements Plugin {

  private String name;
  private File dataFolder;
  private FileConfiguration config;
  private final Map<String, PluginCommand> commands = new HashMap<>();

  /** Stand-in helper, called by the server before onEnable; commands maps a name to its usage. */
  public void init(String name, File dataFolder, Map<String, String> commands) {
    this.name = name;
    this.dataFolder = dataFolder;
    commands.forEach((command, usage) -> this.commands.put(command, new PluginCommand(command, usage)));
  }

  @Override
  public String getName() {
    return name;
  }

  public File getDataFolder() {
    return dataFolder;
  }

  /** Loads config.yml on the first call and keeps that object until reloadConfig. */
  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  public void reloadConfig() {
    // Unlike Bukkit, no defaults come from the jar's own config.yml here.
    config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
  }

  public PluginCommand getCommand(String name) {
    return commands.get(name);
  }

  public void onEnable() {
  }

  public void onDisable() {
  }
}
