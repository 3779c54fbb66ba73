/* Stand-in for the host's bundled libraries: an in-memory React library. */
package com.intellij.lang.javascript.library;

import com.intellij.lang.javascript.psi.ecma6.impl.*;
import com.intellij.lang.javascript.psi.impl.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSCorePredefinedLibrariesProvider {
  private static final VirtualFile REACT = new VirtualFile(new VirtualFile(null, "predefined", null), "react.d.ts",
                                                           "declare namespace JSX { interface Element {} }");

  public static @NotNull VirtualFile getReactLibraryFile() {
    return REACT;
  }

  public static @NotNull Set<VirtualFile> getReactPredefinedLibraryFiles() {
    return Set.of(REACT);
  }

  /** Adds the libraries' trees to a new project. */
  public static void addLibraries(@NotNull Project project) {
    new JSFileImpl(project, REACT, new TypeScriptModuleImpl("JSX", new TypeScriptInterfaceImpl("Element", null)));
  }
}
