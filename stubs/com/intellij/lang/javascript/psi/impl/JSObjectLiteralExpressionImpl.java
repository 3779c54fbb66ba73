/* Stand-in for the host's JSObjectLiteralExpressionImpl. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSObjectLiteralExpressionImpl extends JSElementImpl implements JSObjectLiteralExpression, JSTypeOwner {
  public JSObjectLiteralExpressionImpl(JSElement... properties) {
    super(null, properties);
  }

  @Override
  public JSProperty @NotNull [] getProperties() {
    return Arrays.stream(getChildren()).filter(JSProperty.class::isInstance).toArray(JSProperty[]::new);
  }

  @Override
  public JSElement @NotNull [] getPropertiesIncludingSpreads() {
    return Arrays.stream(getChildren()).toArray(JSElement[]::new);
  }

  @Override
  public @NotNull JSType getJSType() {
    return JSClassImpl.createMembersRecord(this);
  }
}
