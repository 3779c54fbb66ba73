/* Stand-in for the host's JSReturnStatementImpl: return expression; */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSReturnStatementImpl extends JSElementImpl {
  private final @Nullable JSExpression myExpression;

  public JSReturnStatementImpl(@Nullable JSExpression expression) {
    super(null, expression);
    myExpression = expression;
  }

  public @Nullable JSExpression getExpression() {
    return myExpression;
  }
}
