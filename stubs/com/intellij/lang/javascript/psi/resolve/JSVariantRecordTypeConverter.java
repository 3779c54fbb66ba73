/* Stand-in for the host's JSVariantRecordTypeConverter. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public final class JSVariantRecordTypeConverter {
  public static @NotNull JSRecordType getTypeAsRecord(@NotNull JSType type, @Nullable PsiElement context) {
    return type.asRecordType();
  }
}
