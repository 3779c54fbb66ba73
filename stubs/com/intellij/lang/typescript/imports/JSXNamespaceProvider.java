/* Stand-in for the host's JSXNamespaceProvider. */
package com.intellij.lang.typescript.imports;

import com.intellij.lang.javascript.config.*;
import com.intellij.lang.javascript.frameworks.jsx.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSXNamespaceProvider {
  public static @NotNull JSXNamespaceInfo getDefaultNamespace(@NotNull PsiElement context) {
    return JSXImplementation.getImplementation(context).calcNamespaceInfo(context);
  }
}
