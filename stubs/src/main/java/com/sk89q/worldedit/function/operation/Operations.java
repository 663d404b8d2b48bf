// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

/** Stand-in for WorldEdit's Operations. */
public class Operations {

  public static void complete(Operation operation) throws WorldEditException {
    while (operation != null) {
      operation = operation.resume();
    }
  }
}
