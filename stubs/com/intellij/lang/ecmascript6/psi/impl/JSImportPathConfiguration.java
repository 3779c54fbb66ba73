/* Stand-in for the host's JSImportPathConfiguration. */
package com.intellij.lang.ecmascript6.psi.impl;

import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public class JSImportPathConfiguration {
  private final PsiElement myPlace;
  private final VirtualFile myFileToImport;

  public JSImportPathConfiguration(@NotNull PsiElement place, @NotNull VirtualFile fileToImport) {
    myPlace = place;
    myFileToImport = fileToImport;
  }

  public @NotNull PsiElement getPlace() {
    return myPlace;
  }

  public @NotNull VirtualFile getFileToImport() {
    return myFileToImport;
  }
}
