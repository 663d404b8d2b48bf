// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.configuration.file;

/** Stand-in for Bukkit's FileConfigurationOptions: whether save writes the missing defaults. */
public class FileConfigurationOptions {

  boolean copyDefaults;

  public FileConfigurationOptions copyDefaults(boolean value) {
    copyDefaults = value;
    return this;
  }
}
