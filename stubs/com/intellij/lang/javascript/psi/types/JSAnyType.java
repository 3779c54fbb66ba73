/* Stand-in for the host's JSAnyType: any type goes. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSAnyType extends JSSpecialNamedTypeImpl {
  JSAnyType(@NotNull String name, @NotNull JSTypeSource source) {
    super(name, source);
  }

  public static @NotNull JSAnyType get(@NotNull JSTypeSource source) {
    return new JSAnyType("any", source);
  }

  @Override
  public boolean isDirectlyAssignableType(@NotNull JSType type, @Nullable Object context) {
    return true;
  }
}
