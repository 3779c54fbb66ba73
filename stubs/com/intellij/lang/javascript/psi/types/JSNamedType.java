/* Stand-in for the host's JSNamedType: a type known by its name. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public abstract class JSNamedType extends JSTypeBaseImpl {
  private final String myName;

  protected JSNamedType(@NotNull String name, @NotNull JSTypeSource source) {
    super(source);
    myName = name;
  }

  @Override
  public @NotNull String getTypeText() {
    return myName;
  }

  public static boolean isNamedTypeWithName(@Nullable JSType type, @NotNull String name) {
    return type instanceof JSNamedType && ((JSNamedType)type).myName.equals(name);
  }

  public static boolean isNamedTypeWithNames(@Nullable JSType type, @NotNull Set<String> names) {
    return type instanceof JSNamedType && names.contains(((JSNamedType)type).myName);
  }
}
