/* Stand-in for the host's field of a class or interface. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public class JSFieldImpl extends JSVariableImpl implements JSField {
  public JSFieldImpl(@NotNull String name, @Nullable JSTypeDeclaration typeElement, @Nullable JSExpression initializer) {
    super(name, typeElement, initializer);
  }

  @Override
  public @NotNull JSContext getJSContext() {
    return isStatic() ? JSContext.STATIC : JSContext.INSTANCE;
  }
}
