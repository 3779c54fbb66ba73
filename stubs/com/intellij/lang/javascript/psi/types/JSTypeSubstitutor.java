/* Stand-in for the host's JSTypeSubstitutor. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSTypeSubstitutor {
  public static final JSTypeSubstitutor EMPTY = new JSTypeSubstitutor(Map.of());
  private final Map<String, JSType> myTypes;

  public JSTypeSubstitutor(@NotNull Map<String, JSType> types) {
    myTypes = Map.copyOf(types);
  }

  public @Nullable JSType get(@NotNull String name) {
    return myTypes.get(name);
  }
}
