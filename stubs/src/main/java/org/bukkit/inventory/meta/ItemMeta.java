// Stand-in for Bukkit's API, written for this project's plug-in (see README.md).
package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's ItemMeta: an item's display name. */
public class ItemMeta implements Cloneable {

  private String displayName;

  public boolean hasDisplayName() {
    return displayName != null;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String name) {
    displayName = name;
  }

  @Override
  public ItemMeta clone() {
    try {
      return (ItemMeta) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
