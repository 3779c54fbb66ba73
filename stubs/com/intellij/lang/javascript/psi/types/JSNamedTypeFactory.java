/* Stand-in for the host's JSNamedTypeFactory. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSNamedTypeFactory {
  public static @NotNull JSType createType(@NotNull String name, @NotNull JSTypeSource source, @NotNull JSContext context) {
    // The context is dropped, so static and instance names give the same type, unlike the real
    // factory.
    return Objects.requireNonNullElseGet(JSSpecialNamedTypeImpl.getSpecialType(name, source, JSTypeContext.INSTANCE, false),
                                         () -> new JSTypeImpl(name, source));
  }

  public static @NotNull JSType createType(@NotNull String name, @NotNull JSTypeSource source, @NotNull JSTypeContext context) {
    return createType(name, source, context == JSTypeContext.STATIC ? JSContext.STATIC : JSContext.INSTANCE);
  }

  public static @NotNull JSType createFunctionType(@NotNull JSTypeSource source) {
    return new TypeScriptJSFunctionTypeImpl(source, List.of(), List.of(), null, null);
  }
}
