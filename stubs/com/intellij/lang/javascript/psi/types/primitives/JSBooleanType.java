/* Stand-in for the host's JSBooleanType. */
package com.intellij.lang.javascript.psi.types.primitives;

import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public abstract class JSBooleanType extends JSPrimitiveType {
  protected JSBooleanType(@NotNull JSTypeSource source, @Nullable String literal) {
    super("boolean", source, literal);
  }
}
