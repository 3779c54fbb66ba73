/* Stand-in for the host's JSEvaluateContext. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSEvaluateContext {
  /**
   * The file is ignored in this stub, while the real context keeps it as the file being evaluated.
   */
  public JSEvaluateContext(@Nullable PsiFile file) {
  }

  public @NotNull JSEvaluateContext withAstAccessForbidden() {
    return this;
  }
}
