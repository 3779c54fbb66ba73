/* Stand-in for the host's JSArrayLiteralExpression. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSArrayLiteralExpression extends JSExpression {
  JSExpression @NotNull [] getExpressions();
}
