// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit;

/** Stand-in for Bukkit's Sound on 1.15: the sounds the plug-in plays (nothing is heard). */
public enum Sound {
  BLOCK_NOTE_BLOCK_BELL, BLOCK_NOTE_BLOCK_BASS, BLOCK_CHEST_OPEN, BLOCK_ANVIL_BREAK, ENTITY_PLAYER_LEVELUP, ENTITY_WITHER_DEATH
}
