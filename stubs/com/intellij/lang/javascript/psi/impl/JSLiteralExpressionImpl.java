/* Stand-in for the host's JSLiteralExpressionImpl, built from its text such as 's' or 1. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.resolve.*;
import org.jetbrains.annotations.*;

public class JSLiteralExpressionImpl extends JSElementImpl implements JSLiteralExpression, JSTypeOwner {
  private final String myText;

  public JSLiteralExpressionImpl(@NotNull String text) {
    super(null);
    myText = text;
  }

  @Override
  public @NotNull String getText() {
    return myText;
  }

  @Override
  public @Nullable JSType getJSType() {
    return JSTypeEvaluator.getTypeFromConstant(this);
  }
}
