// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.InputStream;

/** Stand-in for WorldEdit's ClipboardFormat: the plain text format, "X Y Z MATERIAL" a line. */
public class ClipboardFormat {

  public ClipboardReader getReader(InputStream in) {
    return new ClipboardReader(in);
  }
}
