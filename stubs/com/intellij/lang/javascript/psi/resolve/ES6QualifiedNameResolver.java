/* Stand-in for the host's ES6QualifiedNameResolver. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.util.*;
import com.intellij.psi.*;
import com.intellij.util.containers.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class ES6QualifiedNameResolver {
  private final PsiElement myPlace;

  public ES6QualifiedNameResolver(@NotNull PsiElement place, boolean onlyLocal) {
    myPlace = place;
  }

  public @NotNull List<PsiElement> resolveQualifiedName(@NotNull String qualifiedName) {
    String[] names = qualifiedName.split("\\.");
    PsiElement element = JSStubBasedPsiTreeUtil.resolveLocally(names[0], myPlace);
    for (int i = 1; i < names.length && element != null; i++) {
      PsiElement initializer = element instanceof JSInitializerOwner owner ? owner.getInitializerOrStub() : null;
      element = null;
      if (initializer instanceof JSObjectLiteralExpression literal) {
        for (JSProperty property : literal.getProperties()) {
          if (names[i].equals(property.getName())) element = property;
        }
      }
    }
    return ContainerUtil.createMaybeSingletonList(element);
  }
}
