/* Stand-in for the host's JSReferenceExpression. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSReferenceExpression extends JSExpression {
  @Nullable String getReferenceName();

  @Nullable JSExpression getQualifier();
}
