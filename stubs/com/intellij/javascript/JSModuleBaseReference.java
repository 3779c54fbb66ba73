/* Stand-in for the host's JSModuleBaseReference. */
package com.intellij.javascript;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public abstract class JSModuleBaseReference implements PsiReference {
  private final PsiElement myElement;

  protected JSModuleBaseReference(@NotNull PsiElement element) {
    myElement = element;
  }

  @Override
  public @NotNull PsiElement getElement() {
    return myElement;
  }

  public abstract int getWeight();

  public enum ModuleTypes {
    DEFAULT(0);

    private final int myWeight;

    ModuleTypes(int weight) {
      myWeight = weight;
    }

    public int weight() {
      return myWeight;
    }
  }
}
