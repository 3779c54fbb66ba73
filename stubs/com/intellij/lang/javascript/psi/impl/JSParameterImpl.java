/* Stand-in for the host's JSParameterImpl. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import org.jetbrains.annotations.*;

public class JSParameterImpl extends JSVariableImpl implements JSParameterListElement, JSParameterTypeDecorator {
  public JSParameterImpl(@NotNull String name, @Nullable JSTypeDeclaration typeElement) {
    super(name, typeElement, null);
  }

  @Override
  public @Nullable JSType getSimpleType() {
    return getJSType();
  }
}
