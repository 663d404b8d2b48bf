// Stand-in for WorldEdit's API, written for this project's plug-in (see README.md).
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.extent.clipboard.Clipboard;

/** Stand-in for WorldEdit's ClipboardHolder. */
public class ClipboardHolder {

  private final Clipboard clipboard;

  public ClipboardHolder(Clipboard clipboard) {
    this.clipboard = clipboard;
  }

  public PasteBuilder createPaste(EditSession session) {
    return new PasteBuilder(clipboard, session);
  }
}
