/* Stand-in for the host's DialectDetector. */
package com.intellij.lang.javascript;

import com.intellij.lang.javascript.psi.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

/**
 * Judges the dialect by the file-name extension alone, unlike the host, which reads the language
 * of the file.
 */
public final class DialectDetector {
  public static boolean isTypeScript(@Nullable PsiElement element) {
    String name = fileName(element);
    return name.endsWith(".ts") || name.endsWith(".tsx");
  }

  public static boolean isJavaScript(@Nullable PsiElement element) {
    String name = fileName(element);
    return name.endsWith(".js") || name.endsWith(".jsx");
  }

  /** TSX, JSX, and JavaScript, whose files may hold JSX too. */
  public static boolean isJSX(@Nullable PsiElement element) {
    return isJavaScript(element) || fileName(element).endsWith(".tsx");
  }

  public static boolean isFlow(@Nullable PsiElement element) {
    PsiFile file = element != null ? element.getContainingFile() : null;
    return isJavaScript(file) && file instanceof JSFile jsFile && jsFile.getPragmaFlags().containsKey("@flow");
  }

  private static String fileName(@Nullable PsiElement element) {
    PsiFile file = element != null ? element.getContainingFile() : null;
    return file != null ? file.getVirtualFile().getName() : "";
  }
}
