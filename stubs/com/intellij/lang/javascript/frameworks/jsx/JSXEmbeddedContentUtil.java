/* Stand-in for the host's JSXEmbeddedContentUtil. */
package com.intellij.lang.javascript.frameworks.jsx;

import com.intellij.lang.javascript.psi.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSXEmbeddedContentUtil {
  /** The attribute whose value the {...} is, or the tag whose body holds it. */
  public static @Nullable PsiElement findOwner(@NotNull JSEmbeddedContent content) {
    return content.getParent();
  }
}
