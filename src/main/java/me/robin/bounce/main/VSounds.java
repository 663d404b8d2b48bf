package me.robin.bounce.main;

import org.bukkit.Sound;

/**
 * The sounds the plug-in plays, under their 1.13+ names, with the names that older servers give
 * them (1.9 to 1.12, then 1.8).
 */
public enum VSounds {

  BLOCK_NOTE_BLOCK_BELL("BLOCK_NOTE_PLING", "NOTE_PLING"),
  BLOCK_NOTE_BLOCK_BASS("BLOCK_NOTE_BASS", "NOTE_BASS"),
  BLOCK_CHEST_OPEN("BLOCK_CHEST_OPEN", "CHEST_OPEN"),
  BLOCK_ANVIL_BREAK("BLOCK_ANVIL_BREAK", "ANVIL_BREAK"),
  ENTITY_PLAYER_LEVELUP("ENTITY_PLAYER_LEVELUP", "LEVEL_UP"),
  ENTITY_WITHER_DEATH("ENTITY_WITHER_DEATH", "WITHER_DEATH");

  private String[] oldNames;

  VSounds(String... oldNames) {
    this.oldNames = oldNames;
  }

  /**
   * The sound of the running server's version: the first of the names that it knows.
   */
  public Sound parseSound() {
    try {
      // valueOf throws IllegalArgumentException on a name the server does not know, and that is
      // how a missing sound is detected.
      return Sound.valueOf(name());
    } catch (IllegalArgumentException ex) {
      for (String old : oldNames) {
        try {
          return Sound.valueOf(old);
        } catch (IllegalArgumentException ignored) {
        }
      }
      // Callers must check for null before playing the sound.
      return null;
    }
  }
}
