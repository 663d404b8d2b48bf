// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for Bukkit's PluginManager: knows the plug-ins by name and calls each @EventHandler
 * method whose parameter type the event is, in the order they were registered.
 */
public class PluginManager {

  private final Map<String, Plugin> plugins = new LinkedHashMap<>();
  private final List<Object[]> handlers = new ArrayList<>();

  /** Stand-in helper: the server adds each plug-in it loads. */
  public void addPlugin(Plugin plugin) {
    plugins.put(plugin.getName(), plugin);
  }

  public Plugin getPlugin(String name) {
    return plugins.get(name);
  }

  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
        handlers.add(new Object[] {listener, method});
      }
    }
  }

  /** An exception in one handler is printed; the other handlers still run. */
  public void callEvent(Event event) {
    // Registration order alone decides here; Bukkit orders handlers by their EventPriority.
    for (Object[] handler : handlers) {
      Method method = (Method) handler[1];
      if (method.getParameterTypes()[0].isInstance(event)) {
        try {
          method.invoke(handler[0], event);
        } catch (InvocationTargetException e) {
          e.getCause().printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
