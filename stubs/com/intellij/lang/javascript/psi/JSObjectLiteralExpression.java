/* Stand-in for the host's JSObjectLiteralExpression. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSObjectLiteralExpression extends JSExpression {
  JSProperty @NotNull [] getProperties();

  JSElement @NotNull [] getPropertiesIncludingSpreads();
}
