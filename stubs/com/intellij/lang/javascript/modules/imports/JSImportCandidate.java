/* Stand-in for the host's import candidate. */
package com.intellij.lang.javascript.modules.imports;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public record JSImportCandidate(@NotNull String name, @NotNull PsiElement element) {
}
