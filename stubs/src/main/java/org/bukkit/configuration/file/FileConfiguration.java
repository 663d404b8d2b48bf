// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's FileConfiguration: a tree of sections addressed by dotted paths, read
 * and written as YAML by SnakeYAML. Reads fall back on the defaults.
 */
public class FileConfiguration {

  Map<String, Object> root = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private final FileConfigurationOptions options = new FileConfigurationOptions();

  private Object find(String path) {
    Object node = root;
    for (String key : path.split("\\.")) {
      if (!(node instanceof Map<?, ?> section)) {
        return null;
      }
      node = section.get(key);
    }
    return node;
  }

  public Object get(String path) {
    Object value = find(path);
    // Defaults are found only by exact dotted path, so unlike Bukkit, get("a") gives no section
    // for a default added at "a.b".
    return value != null ? value : defaults.get(path);
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = root;
    for (int i = 0; i < keys.length - 1; i++) {
      if (!(section.get(keys[i]) instanceof Map)) {
        section.put(keys[i], new LinkedHashMap<String, Object>());
      }
      section = (Map<String, Object>) section.get(keys[i]);
    }
    if (value == null) {
      section.remove(keys[keys.length - 1]);
    } else {
      section.put(keys[keys.length - 1], value);
    }
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public int getInt(String path) {
    return get(path) instanceof Number n ? n.intValue() : 0;
  }

  public double getDouble(String path) {
    return get(path) instanceof Number n ? n.doubleValue() : 0;
  }

  public boolean getBoolean(String path) {
    return get(path) instanceof Boolean b && b;
  }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    if (get(path) instanceof List<?> values) {
      // Every element, even null or a map, becomes a string here; Bukkit's getStringList keeps
      // only strings and simple values.
      values.forEach(v -> list.add(String.valueOf(v)));
    }
    return list;
  }

  public void addDefault(String path, Object value) {
    defaults.put(path, value);
  }

  public FileConfigurationOptions options() {
    return options;
  }

  public void save(File file) throws IOException {
    if (options.copyDefaults) {
      defaults.forEach((path, value) -> {
        if (find(path) == null) {
          set(path, value);
        }
      });
    }
    DumperOptions dump = new DumperOptions();
    dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    if (file.getParentFile() != null) {
      file.getParentFile().mkdirs();
    }
    Files.writeString(file.toPath(), new Yaml(dump).dump(root), StandardCharsets.UTF_8);
  }
}
