/* Stand-in for the host's JSXImplementation extension. */
package com.intellij.lang.javascript.frameworks.jsx;

import com.intellij.lang.javascript.config.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.openapi.extensions.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

import java.util.*;

public interface JSXImplementation {
  ExtensionPointName<JSXImplementation> EP_NAME = ExtensionPointName.create("JavaScript.jsxImplementation");

  ResolveResult @NotNull [] resolveTagOrComponent(@NotNull XmlTag context);

  @NotNull JSXComponent resolveComponent(@NotNull XmlTag context);

  @NotNull PsiElement getContext(@NotNull PsiElement localOrImported);

  @NotNull Set<VirtualFile> getLibraries();

  @NotNull Collection<PsiElement> resolveCall(@NotNull JSCallExpression result);

  boolean isApplicable(@NotNull PsiElement psiElement);

  @NotNull JSType getJsxChildInstance(@NotNull PsiElement scopeElement, @NotNull String name);

  @NotNull JSXNamespaceInfo calcNamespaceInfo(@NotNull PsiElement context);

  boolean isNamespaceImportRequired(@NotNull PsiElement context);

  static @NotNull JSXImplementation getImplementation(@NotNull PsiElement context) {
    return EP_NAME.getExtensionList().stream().filter(it -> it.isApplicable(context)).findFirst()
      .orElseThrow(() -> new IllegalStateException("No JSX implementation is registered"));
  }

  static @NotNull PsiElement getContextElement(@NotNull PsiElement localOrImported) {
    return getImplementation(localOrImported).getContext(localOrImported);
  }

  static @NotNull JSXComponent getComponent(@NotNull XmlTag tag) {
    return getImplementation(tag).resolveComponent(tag);
  }
}
