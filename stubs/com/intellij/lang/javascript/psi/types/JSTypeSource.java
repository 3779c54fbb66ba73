/* Stand-in for the host's JSTypeSource. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSTypeSource {
  public static final JSTypeSource EMPTY = new JSTypeSource(null, false);
  public static final JSTypeSource EMPTY_TS_EXPLICITLY_DECLARED = new JSTypeSource(null, true);

  private final @Nullable PsiElement mySourceElement;
  private final boolean myStrict;

  public JSTypeSource(@Nullable PsiElement sourceElement, boolean isStrict) {
    mySourceElement = sourceElement;
    myStrict = isStrict;
  }

  public @Nullable PsiElement getSourceElement() {
    return mySourceElement;
  }

  public boolean isStrict() {
    return myStrict;
  }
}
