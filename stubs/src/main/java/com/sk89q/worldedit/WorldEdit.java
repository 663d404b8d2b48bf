// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit;

/**
 * Stand-in for the WorldEdit 7 API (the server adds a plug-in named WorldEdit when started with
 * --worldedit).
 */
public class WorldEdit {

  private static final WorldEdit INSTANCE = new WorldEdit();

  public static WorldEdit getInstance() {
    return INSTANCE;
  }

  public static String getVersion() {
    // Fixed text here; WorldEdit reports its real build version.
    return "7.x";
  }

  public EditSessionFactory getEditSessionFactory() {
    return new EditSessionFactory();
  }
}
