/* Stand-in for the host's JSStringType. */
package com.intellij.lang.javascript.psi.types.primitives;

import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public class JSStringType extends JSPrimitiveType {
  public JSStringType(@NotNull JSTypeSource source, @Nullable String literal) {
    super("string", source, literal);
  }
}
