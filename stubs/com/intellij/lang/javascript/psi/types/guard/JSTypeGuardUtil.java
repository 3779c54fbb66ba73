/* Stand-in for the host's JSTypeGuardUtil. */
package com.intellij.lang.javascript.psi.types.guard;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.lang.javascript.psi.types.primitives.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSTypeGuardUtil {
  public static @Nullable JSType wrapWithUndefined(@Nullable JSType type, @Nullable Object context) {
    if (type == null) return null;
    return JSCompositeTypeFactory.createUnionType(type.getSource(), List.of(type, new JSPrimitiveType("undefined", type.getSource(), null)));
  }
}
