/* Stand-in for the host's JSArrayLiteralExpressionImpl. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSArrayLiteralExpressionImpl extends JSElementImpl implements JSArrayLiteralExpression {
  public JSArrayLiteralExpressionImpl(JSExpression... expressions) {
    super(null, expressions);
  }

  @Override
  public JSExpression @NotNull [] getExpressions() {
    return Arrays.stream(getChildren()).toArray(JSExpression[]::new);
  }
}
