/* Stand-in for the host's JSCallExpressionImpl. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSCallExpressionImpl extends JSElementImpl implements JSCallExpression {
  public JSCallExpressionImpl(@NotNull JSExpression methodExpression, JSExpression... arguments) {
    super(null, methodExpression);
    for (JSExpression argument : arguments) add(argument);
  }

  @Override
  public @Nullable JSExpression getMethodExpression() {
    return (JSExpression)getChildren()[0];
  }

  @Override
  public JSExpression @NotNull [] getArguments() {
    return Arrays.stream(getChildren()).skip(1).toArray(JSExpression[]::new);
  }

  @Override
  public boolean isRequireCall() {
    return getMethodExpression() instanceof JSReferenceExpression reference && reference.getText().equals("require");
  }
}
