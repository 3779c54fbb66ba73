/* Stand-in for the host's JSCompletionPlaceFilter. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface JSCompletionPlaceFilter {
  boolean isAcceptable(@NotNull JSPsiElementBase element);
}
