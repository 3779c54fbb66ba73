/* Stand-in for the host's JSTypeReference: a type kept by its name. */
package com.intellij.lang.javascript.psi.types.structure;

import com.intellij.lang.javascript.psi.types.*;
import com.intellij.lang.javascript.psi.types.primitives.*;
import org.jetbrains.annotations.*;

public class JSTypeReference implements JSTypeStructure {
  private final String myName;

  public JSTypeReference(@NotNull String name) {
    myName = name;
  }

  public boolean isPrimitive() {
    return JSSpecialNamedTypeImpl.getSpecialType(myName, JSTypeSource.EMPTY, JSTypeContext.INSTANCE, false) instanceof JSPrimitiveType;
  }
}
