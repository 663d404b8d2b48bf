// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

/** Stand-in for WorldEdit's Operation: does a step and returns the next one, or null. */
public interface Operation {

  /**
   * Takes no RunContext here, unlike WorldEdit's resume.
   */
  Operation resume() throws WorldEditException;
}
