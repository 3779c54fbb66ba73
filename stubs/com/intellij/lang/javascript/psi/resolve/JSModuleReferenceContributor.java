/* Stand-in for the host's JSModuleReferenceContributor extension. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.ecmascript6.psi.impl.*;
import com.intellij.lang.javascript.modules.imports.*;
import com.intellij.openapi.extensions.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public interface JSModuleReferenceContributor {
  ExtensionPointName<JSModuleReferenceContributor> EP_NAME = ExtensionPointName.create("JavaScript.moduleReferenceContributor");

  PsiReference @NotNull [] getAllReferences(@NotNull String unquotedRefText, @NotNull PsiElement host, int offset, @Nullable PsiReferenceProvider provider);

  boolean isApplicable(@NotNull PsiElement host);

  @NotNull List<JSImportDescriptor> getAdditionalDescriptors(@NotNull JSImportPathConfiguration configuration, @NotNull JSImportDescriptor baseDescriptor);
}
