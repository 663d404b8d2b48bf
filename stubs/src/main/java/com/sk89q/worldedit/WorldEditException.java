// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit;

/** Stand-in for WorldEdit's WorldEditException. */
public class WorldEditException extends Exception {
}
