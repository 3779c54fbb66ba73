/* Stand-in for the host's JSStubBasedPsiTreeUtil. */
package com.intellij.lang.javascript.psi.util;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.impl.*;
import com.intellij.psi.*;
import com.intellij.util.containers.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSStubBasedPsiTreeUtil {
  public static @Nullable PsiElement resolveLocally(@NotNull String name, @NotNull PsiElement context) {
    return ContainerUtil.getFirstItem(findLocalDeclarations(name, context));
  }

  /** The declarations of the name in the nearest function, namespace or file around the place that declares it. */
  public static @NotNull List<PsiElement> findLocalDeclarations(@NotNull String name, @NotNull PsiElement context) {
    for (PsiElement scope = context; scope != null; scope = scope.getParent()) {
      if (!(scope instanceof JSExecutionScope) && !(scope instanceof TypeScriptModule)) continue;
      List<PsiElement> result = new ArrayList<>();
      collectDeclarations(scope, name, result);
      if (!result.isEmpty()) return result;
    }
    return List.of();
  }

  private static void collectDeclarations(PsiElement scope, String name, List<PsiElement> result) {
    for (PsiElement child : scope.getChildren()) {
      if (child instanceof ES6ImportExportDeclaration || child instanceof ES6ExportDefaultAssignment) {
        collectDeclarations(child, name, result);
      }
      else if (child instanceof JSNamedElement named && !(child instanceof JSDefinitionExpression) && name.equals(named.getName())) {
        result.add(child);
      }
    }
  }

  public static @NotNull List<PsiElement> calculateMeaningfulElements(@NotNull PsiElement element) {
    return List.of(element);
  }

  /** The expressions of the function's own return statements, not of those in the functions nested in it. */
  public static @NotNull List<JSExpression> findReturnedExpressions(@NotNull JSFunction function) {
    List<JSExpression> result = new ArrayList<>();
    collectReturnedExpressions(function, result);
    return result;
  }

  private static void collectReturnedExpressions(PsiElement element, List<JSExpression> result) {
    for (PsiElement child : element.getChildren()) {
      if (child instanceof JSReturnStatementImpl statement && statement.getExpression() != null) result.add(statement.getExpression());
      else if (!(child instanceof JSFunction)) collectReturnedExpressions(child, result);
    }
  }
}
