/* Stand-in for the host's JSTypeEvaluationLocationProvider. */
package com.intellij.lang.javascript.evaluation;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.function.*;

public final class JSTypeEvaluationLocationProvider {
  /**
   * Ignores the location, unlike the host's provider.
   */
  public static <T> T withTypeEvaluationLocation(@NotNull PsiElement location, @NotNull Supplier<T> computation) {
    return computation.get();
  }
}
