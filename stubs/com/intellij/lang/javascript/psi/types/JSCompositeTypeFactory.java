/* Stand-in for the host's JSCompositeTypeFactory. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSCompositeTypeFactory {
  /** The union of the types, nested unions flattened and repeated types dropped; one type stands for itself. */
  public static @NotNull JSType createUnionType(@NotNull JSTypeSource source, @NotNull Collection<? extends JSType> types) {
    Map<String, JSType> parts = new LinkedHashMap<>();
    for (JSType type : types) {
      for (JSType part : type instanceof JSUnionType union ? union.getTypes() : List.of(type)) parts.putIfAbsent(part.getTypeText(), part);
    }
    return parts.size() == 1 ? parts.values().iterator().next() : new JSUnionType(source, new ArrayList<>(parts.values()));
  }

  public static @NotNull JSType createContextualUnionType(@NotNull Collection<? extends JSType> types, @NotNull JSTypeSource source) {
    return createUnionType(source, types);
  }
}
