/* Stand-in for the host's ES6ExportedCandidatesProvider. */
package com.intellij.lang.javascript.modules.imports.providers;

import com.intellij.lang.javascript.modules.*;
import com.intellij.lang.javascript.modules.imports.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class ES6ExportedCandidatesProvider {
  /** An element of the place's own file needs no import. */
  public static @Nullable JSImportCandidate createCandidate(@NotNull String name, @NotNull PsiElement element, @NotNull JSImportPlaceInfo placeInfo) {
    return element.getContainingFile() == placeInfo.getPlace().getContainingFile() ? null : new JSImportCandidate(name, element);
  }
}
