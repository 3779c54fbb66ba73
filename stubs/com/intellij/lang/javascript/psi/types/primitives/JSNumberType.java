/* Stand-in for the host's JSNumberType. */
package com.intellij.lang.javascript.psi.types.primitives;

import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public class JSNumberType extends JSPrimitiveType {
  public JSNumberType(@NotNull JSTypeSource source, @Nullable String literal) {
    super("number", source, literal);
  }
}
