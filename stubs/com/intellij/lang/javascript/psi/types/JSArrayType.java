/* Stand-in for the host's JSArrayType. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface JSArrayType extends JSType {
  @Nullable JSType getType();
}
