// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YamlConfiguration: loads a YAML file; a missing or bad file is empty. */
public class YamlConfiguration extends FileConfiguration {

  @SuppressWarnings("unchecked")
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try {
      if (file.exists() && keysAsStrings(new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8))) instanceof Map<?, ?> map) {
        config.root.putAll((Map<String, ?>) map);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return config;
  }

  /** YAML reads a key such as 1 as a number; Bukkit's paths are strings. */
  private static Object keysAsStrings(Object node) {
    if (!(node instanceof Map<?, ?> section)) {
      return node;
    }
    Map<String, Object> copy = new LinkedHashMap<>();
    section.forEach((key, value) -> copy.put(String.valueOf(key), keysAsStrings(value)));
    return copy;
  }
}
