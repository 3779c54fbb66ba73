/* Stand-in for the host's JSLocalImplicitElementImpl. */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.stubs.*;
import com.intellij.lang.javascript.psi.stubs.impl.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public class JSLocalImplicitElementImpl extends JSImplicitElementImpl {
  public JSLocalImplicitElementImpl(@NotNull String name, @Nullable JSType jsType, @NotNull PsiElement provider, @NotNull JSImplicitElement.Type type) {
    super(JSQualifiedName.fromQualifiedName(name), provider, type, jsType, false);
  }
}
