/* Stand-in for the host's TypeScriptCompilerObjectType. */
package com.intellij.lang.javascript.psi.types.typescript;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class TypeScriptCompilerObjectType extends JSTypeBaseImpl {
  private final @Nullable JSType myBaseType;
  private final List<JSType> myTypeArguments;

  public TypeScriptCompilerObjectType(@Nullable JSType baseType, @NotNull List<JSType> typeArguments) {
    super(baseType != null ? baseType.getSource() : com.intellij.lang.javascript.psi.types.JSTypeSource.EMPTY);
    myBaseType = baseType;
    myTypeArguments = typeArguments;
  }

  public @Nullable JSType getBaseType() {
    return myBaseType;
  }

  public @NotNull List<JSType> getTypeArguments() {
    return myTypeArguments;
  }

  @Override
  public @NotNull String getTypeText() {
    return myBaseType != null ? myBaseType.getTypeText() : "object";
  }
}
