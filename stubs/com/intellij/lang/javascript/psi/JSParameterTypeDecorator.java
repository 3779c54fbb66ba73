/* Stand-in for the host's JSParameterTypeDecorator. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSParameterTypeDecorator {
  @Nullable JSType getSimpleType();
}
