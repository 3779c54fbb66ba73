/* Stand-in for the host's FlowJSResolveScopeProvider. */
package com.intellij.lang.javascript.flow;

import com.intellij.lang.javascript.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class FlowJSResolveScopeProvider {
  public static boolean useFlowPredefinedLibrary(@Nullable PsiFile file) {
    return DialectDetector.isFlow(file);
  }
}
