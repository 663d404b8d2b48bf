// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's SkullMeta: a player head's owner. */
public class SkullMeta extends ItemMeta {

  private String owner;

  public boolean setOwner(String owner) {
    this.owner = owner;
    return true;
  }
}
