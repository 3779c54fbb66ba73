/* Stand-in for the host's TSSymbol. */
package com.intellij.javascript.types;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public record TSSymbol(@NotNull String escapedName, @NotNull TSSymbolFlags flags, @Nullable TSType type, @NotNull List<PsiElement> declarations) {
  public @NotNull String getEscapedName() {
    return escapedName;
  }

  public @NotNull TSSymbolFlags getFlags() {
    return flags;
  }

  public @Nullable TSType getType() {
    return type;
  }

  public @NotNull List<PsiElement> findPsiDeclarations() {
    return declarations;
  }
}
