/* Stand-in for the host's JSArrayTypeImpl. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSArrayTypeImpl extends JSTypeBaseImpl implements JSArrayType {
  private final @Nullable JSType myType;

  public JSArrayTypeImpl(@Nullable JSType type, @NotNull JSTypeSource source) {
    super(source);
    myType = type;
  }

  @Override
  public @Nullable JSType getType() {
    return myType;
  }

  @Override
  public @NotNull String getTypeText() {
    return (myType != null ? myType.getTypeText() : "any") + "[]";
  }
}
