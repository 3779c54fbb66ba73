/* Stand-in for the host's JSPsiImplUtils. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public final class JSPsiImplUtils {
  /** The name that an element is initialized with, such as shared in Card.propTypes = shared. */
  public static @Nullable String getInitializerReference(@Nullable JSInitializerOwner owner) {
    return owner != null && owner.getInitializerOrStub() instanceof JSReferenceExpression reference ? reference.getText() : null;
  }
}
