/* Stand-in for the host's VirtualFileManager: the tracker of changes to folders. */
package com.intellij.openapi.vfs;

public final class VirtualFileManager {
  public static final Object VFS_STRUCTURE_MODIFICATIONS = new Object();
}
