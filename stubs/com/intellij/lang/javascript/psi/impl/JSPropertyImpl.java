/* Stand-in for the host's JSPropertyImpl. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSPropertyImpl extends JSElementImpl implements JSProperty {
  private final @Nullable JSExpression myValue;

  public JSPropertyImpl(@NotNull String name, @Nullable JSExpression value) {
    super(name, value);
    myValue = value;
  }

  @Override
  public @Nullable JSExpression getValue() {
    return myValue;
  }

  @Override
  public @Nullable JSExpression getInitializerOrStub() {
    return myValue;
  }

  @Override
  public @Nullable JSType getJSType() {
    return JSTypeUtils.getTypeOfElement(myValue);
  }
}
