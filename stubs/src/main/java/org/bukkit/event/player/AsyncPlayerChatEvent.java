// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's AsyncPlayerChatEvent; the line shown is String.format(format, name, message). */
public class AsyncPlayerChatEvent extends PlayerEvent {

  private final String message;
  private String format = "<%1$s> %2$s";

  public AsyncPlayerChatEvent(Player player, String message) {
    super(player);
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public String getFormat() {
    return format;
  }

  /**
   * Unchecked here; Bukkit rejects a format String.format cannot apply.
   */
  public void setFormat(String format) {
    this.format = format;
  }
}
