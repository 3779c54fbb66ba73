/* Stand-in for the host's JSTypeSourceFactory. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSTypeSourceFactory {
  public static @NotNull JSTypeSource createTypeSource(@Nullable PsiElement sourceElement, boolean isStrict) {
    return new JSTypeSource(sourceElement, isStrict);
  }
}
