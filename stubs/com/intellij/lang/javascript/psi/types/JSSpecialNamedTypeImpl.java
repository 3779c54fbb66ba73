/* Stand-in for the host's JSSpecialNamedTypeImpl: the built-in types, by name. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.primitives.*;
import org.jetbrains.annotations.*;

public abstract class JSSpecialNamedTypeImpl extends JSNamedType {
  protected JSSpecialNamedTypeImpl(@NotNull String name, @NotNull JSTypeSource source) {
    super(name, source);
  }

  public static @Nullable JSType getSpecialType(@NotNull String name, @NotNull JSTypeSource source, @NotNull JSTypeContext context, boolean isJavaScript) {
    return switch (name) {
      case "string" -> new JSStringType(source, null);
      case "number" -> new JSNumberType(source, null);
      case "boolean" -> new JSBooleanTypeImpl(source, null);
      // Unknown maps to any in this stub, while the real plugin has a separate unknown type.
      case "any", "unknown" -> new JSAnyType(name, source);
      case "undefined", "null", "void", "never", "symbol", "bigint" -> new JSPrimitiveType(name, source, null);
      default -> null;
    };
  }
}
