/* Stand-in for the host's result of resolving a type: its declarations. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSResolvedTypeInfo {
  private final Collection<PsiElement> myDeclarations;

  public JSResolvedTypeInfo(@NotNull Collection<PsiElement> declarations) {
    myDeclarations = declarations;
  }

  public <T> @Nullable T getDeclarationOfType(@NotNull Class<T> aClass) {
    return myDeclarations.stream().filter(aClass::isInstance).map(aClass::cast).findFirst().orElse(null);
  }
}
