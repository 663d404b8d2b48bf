// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerLoginEvent: a disallowed login is kicked with its message. */
public class PlayerLoginEvent extends PlayerEvent {

  public enum Result {
    ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
  }

  private Result result = Result.ALLOWED;
  private String message = "";

  public PlayerLoginEvent(Player player) {
    super(player);
  }

  public Result getResult() {
    return result;
  }

  public String getKickMessage() {
    return message;
  }

  public void allow() {
    result = Result.ALLOWED;
    message = "";
  }

  public void disallow(Result result, String message) {
    this.result = result;
    this.message = message;
  }
}
