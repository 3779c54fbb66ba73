/* Stand-in for the host's JSSymbolUtil. */
package com.intellij.lang.javascript.index;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public final class JSSymbolUtil {
  /** Whether the reference is exactly the dotted name, such as StyleSheet.create. */
  public static boolean isAccurateReferenceExpressionName(@NotNull JSReferenceExpression expression, String @NotNull ... names) {
    JSExpression current = expression;
    for (int i = names.length - 1; i >= 0; i--) {
      if (!(current instanceof JSReferenceExpression reference) || !names[i].equals(reference.getReferenceName())) return false;
      current = reference.getQualifier();
    }
    return current == null;
  }
}
