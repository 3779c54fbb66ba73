/* Stand-in for the host's JSQualifiedName. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public final class JSQualifiedName {
  private final @Nullable JSQualifiedName myParent;
  private final String myName;

  private JSQualifiedName(@Nullable JSQualifiedName parent, @NotNull String name) {
    myParent = parent;
    myName = name;
  }

  public static @NotNull JSQualifiedName fromQualifiedName(@NotNull String qualifiedName) {
    int dot = qualifiedName.lastIndexOf('.');
    return dot < 0 ? new JSQualifiedName(null, qualifiedName)
                   : new JSQualifiedName(fromQualifiedName(qualifiedName.substring(0, dot)), qualifiedName.substring(dot + 1));
  }

  public @NotNull String getName() {
    return myName;
  }

  public @Nullable JSQualifiedName getParent() {
    return myParent;
  }

  public @NotNull String getQualifiedName() {
    return myParent == null ? myName : myParent.getQualifiedName() + "." + myName;
  }

  @Override
  public String toString() {
    return getQualifiedName();
  }
}
