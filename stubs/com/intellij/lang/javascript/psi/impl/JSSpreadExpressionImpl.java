/* Stand-in for the host's JSSpreadExpressionImpl: ...expression. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSSpreadExpressionImpl extends JSElementImpl implements JSSpreadExpression {
  public JSSpreadExpressionImpl(@NotNull JSExpression expression) {
    super(null, expression);
  }

  @Override
  public @Nullable JSType getInnerExpressionType() {
    return JSTypeUtils.getTypeOfElement(getChildren()[0]);
  }
}
