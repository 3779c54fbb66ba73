/* Stand-in for the host's JSFunction: a function declaration or expression. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSFunction extends JSFunctionItem, JSPsiElementBase, JSExpression, JSTypeOwner, JSExecutionScope {
  @Override
  JSParameterListElement @NotNull [] getParameters();

  boolean isGetProperty();
}
