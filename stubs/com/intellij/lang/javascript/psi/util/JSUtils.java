/* Stand-in for the host's JSUtils. */
package com.intellij.lang.javascript.psi.util;

import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSUtils {
  public static @Nullable JSClass getMemberContainingClass(@NotNull PsiElement member) {
    return member.getParent() instanceof JSClass aClass ? aClass : null;
  }
}
