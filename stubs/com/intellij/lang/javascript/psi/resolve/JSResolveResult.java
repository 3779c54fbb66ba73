/* Stand-in for the host's JSResolveResult. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.function.*;

public class JSResolveResult implements ResolveResult {
  private final @Nullable PsiElement myElement;

  public JSResolveResult(@Nullable PsiElement element) {
    myElement = element;
  }

  @Override
  public @Nullable PsiElement getElement() {
    return myElement;
  }

  @Override
  public boolean isValidResult() {
    return myElement != null;
  }

  public static ResolveResult @NotNull [] toResolveResults(@NotNull Collection<? extends PsiElement> elements) {
    return elements.stream().map(JSResolveResult::new).toArray(ResolveResult[]::new);
  }

  /** A result whose element is transformed when it is asked for. */
  public static @NotNull ResolveResult transformElement(@NotNull Function<PsiElement, PsiElement> transform, @NotNull ResolveResult result) {
    return new ResolveResult() {
      @Override
      public @Nullable PsiElement getElement() {
        PsiElement element = result.getElement();
        return element != null ? transform.apply(element) : null;
      }

      @Override
      public boolean isValidResult() {
        return result.isValidResult();
      }
    };
  }
}
