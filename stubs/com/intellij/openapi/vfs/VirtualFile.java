/* Stand-in for the host's VirtualFile: an in-memory file or folder. */
package com.intellij.openapi.vfs;

import org.jetbrains.annotations.*;

import java.util.*;

public final class VirtualFile {
  private final @Nullable VirtualFile myParent;
  private final String myName;
  private final @Nullable String myText;
  private final Map<String, VirtualFile> myChildren = new LinkedHashMap<>();

  /** A file when text is given, else a folder. */
  public VirtualFile(@Nullable VirtualFile parent, @NotNull String name, @Nullable String text) {
    myParent = parent;
    myName = name;
    myText = text;
    if (parent != null) parent.myChildren.put(name, this);
  }

  /** Creates the file at a path below this folder, with the folders on the way. */
  public @NotNull VirtualFile createChild(@NotNull String relativePath, @NotNull String text) {
    int slash = relativePath.indexOf('/');
    if (slash < 0) return new VirtualFile(this, relativePath, text);
    VirtualFile dir = findChild(relativePath.substring(0, slash));
    if (dir == null) dir = new VirtualFile(this, relativePath.substring(0, slash), null);
    return dir.createChild(relativePath.substring(slash + 1), text);
  }

  public @NotNull String getName() {
    return myName;
  }

  public @Nullable VirtualFile getParent() {
    return myParent;
  }

  public @NotNull String getPath() {
    return myParent == null ? "/" + myName : myParent.getPath() + "/" + myName;
  }

  public @NotNull String getText() {
    return myText != null ? myText : "";
  }

  public @Nullable VirtualFile findChild(@NotNull String name) {
    return myChildren.get(name);
  }

  public @Nullable VirtualFile findFileByRelativePath(@NotNull String relativePath) {
    VirtualFile file = this;
    for (String name : relativePath.split("/")) {
      file = name.equals(".") ? file : name.equals("..") ? file.getParent() : file.findChild(name);
      if (file == null) return null;
    }
    return file;
  }

  @Override
  public String toString() {
    return getPath();
  }
}
