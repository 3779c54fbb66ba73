/* Stand-in for the host's JSElement: any node of a JavaScript tree. */
package com.intellij.lang.javascript.psi;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public interface JSElement extends PsiElement {
  default @Nullable String getName() {
    return null;
  }
}
