/* Stand-in for the host's JSResolvableModuleReference. */
package com.intellij.lang.javascript.frameworks.modules;

import com.intellij.javascript.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public abstract class JSResolvableModuleReference extends JSModuleBaseReference {
  protected JSResolvableModuleReference(@NotNull PsiElement element, @NotNull String text, int offset) {
    // text and offset are ignored here, unlike the host class.
    super(element);
  }

  protected abstract ResolveResult @NotNull [] doResolve(@NotNull PsiElement element);

  @Override
  public @Nullable PsiElement resolve() {
    ResolveResult[] results = doResolve(getElement());
    return results.length > 0 && results[0] != null ? results[0].getElement() : null;
  }
}
