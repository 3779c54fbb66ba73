/* Stand-in for the host's JSPrimitiveType. */
package com.intellij.lang.javascript.psi.types.primitives;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public class JSPrimitiveType extends JSSpecialNamedTypeImpl {
  private final @Nullable String myLiteral;

  public JSPrimitiveType(@NotNull String name, @NotNull JSTypeSource source, @Nullable String literal) {
    super(name, source);
    myLiteral = literal;
  }

  @Override
  public @NotNull String getTypeText() {
    return myLiteral != null ? myLiteral : super.getTypeText();
  }

  @Override
  public boolean isDirectlyAssignableType(@NotNull JSType type, @Nullable Object context) {
    if (myLiteral == null && getClass().isInstance(type)) return true;
    return super.isDirectlyAssignableType(type, context);
  }
}
