/* Stand-in for the host's Flow type cast: (expression: Type). */
package com.intellij.lang.javascript.flow.psi.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

public class FlowJSTypeCastImpl extends JSElementImpl implements JSExpression {
  private final JSTypeDeclaration myResultType;

  public FlowJSTypeCastImpl(@NotNull JSExpression expression, @NotNull JSTypeDeclaration resultType) {
    super(null, expression, resultType);
    myResultType = resultType;
  }

  public JSTypeDeclaration getResultType() {
    return myResultType;
  }
}
