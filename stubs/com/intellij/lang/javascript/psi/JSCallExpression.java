/* Stand-in for the host's JSCallExpression. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.stubs.*;
import org.jetbrains.annotations.*;

public interface JSCallExpression extends JSExpression {
  @Nullable JSExpression getMethodExpression();

  JSExpression @NotNull [] getArguments();

  @Nullable JSElementIndexingData getIndexingData();

  boolean isRequireCall();
}
