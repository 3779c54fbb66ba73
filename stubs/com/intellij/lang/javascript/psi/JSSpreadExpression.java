/* Stand-in for the host's JSSpreadExpression. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSSpreadExpression extends JSExpression {
  @Nullable JSType getInnerExpressionType();
}
