package com.sk89q.worldedit;

/** Stand-in for WorldEdit's WorldEditException. */
public class WorldEditException extends Exception {

  public WorldEditException(String message) {
    super(message);
  }
}
