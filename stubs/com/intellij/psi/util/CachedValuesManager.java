/* Stand-in for the host's CachedValuesManager. */
package com.intellij.psi.util;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class CachedValuesManager {
  public static <T> T getCachedValue(@NotNull PsiElement context, @NotNull CachedValueProvider<T> provider) {
    // Recomputes on each call; IntelliJ caches the result.
    CachedValueProvider.Result<T> result = provider.compute();
    return result != null ? result.getValue() : null;
  }
}
