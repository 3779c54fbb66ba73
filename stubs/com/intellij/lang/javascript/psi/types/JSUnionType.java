/* Stand-in for the host's JSUnionType. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSUnionType extends JSCompositeTypeBaseImpl {
  public JSUnionType(@NotNull JSTypeSource source, @NotNull List<JSType> types) {
    super(source, types, " | ");
  }

  @Override
  public boolean isDirectlyAssignableType(@NotNull JSType type, @Nullable Object context) {
    return getTypes().stream().anyMatch(it -> it.isDirectlyAssignableType(type, context));
  }
}
