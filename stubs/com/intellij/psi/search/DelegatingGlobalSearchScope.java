/* Stand-in for the host's DelegatingGlobalSearchScope. */
package com.intellij.psi.search;

import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;

public class DelegatingGlobalSearchScope extends GlobalSearchScope {
  private final GlobalSearchScope myBaseScope;

  public DelegatingGlobalSearchScope(@NotNull GlobalSearchScope baseScope) {
    super(baseScope.getProject());
    myBaseScope = baseScope;
  }

  /**
   * Only contains forwards here; IntelliJ's class forwards more.
   */
  @Override
  public boolean contains(@NotNull VirtualFile file) {
    return myBaseScope.contains(file);
  }
}
