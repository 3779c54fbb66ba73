/* Stand-in for the host's JSImportPlaceInfo. */
package com.intellij.lang.javascript.modules;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.openapi.project.*;
import com.intellij.psi.*;
import com.intellij.psi.util.*;
import org.jetbrains.annotations.*;

public class JSImportPlaceInfo {
  private final PsiElement myPlace;

  public enum ImportContext {SIMPLE, SPECIFIER}

  public JSImportPlaceInfo(@NotNull PsiElement place) {
    myPlace = place;
  }

  public @NotNull PsiElement getPlace() {
    return myPlace;
  }

  public @NotNull Project getProject() {
    return myPlace.getProject();
  }

  /** SPECIFIER inside an import declaration, else SIMPLE. */
  public @NotNull ImportContext getImportContext() {
    return PsiTreeUtil.getParentOfType(myPlace, ES6ImportExportDeclaration.class, false) != null ? ImportContext.SPECIFIER : ImportContext.SIMPLE;
  }

  public boolean isScopeAcceptable(@NotNull PsiElement element) {
    return myPlace.getResolveScope().contains(PsiUtilCore.getVirtualFile(element));
  }
}
