/* Stand-in for the host's JSFunctionType. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

import java.util.*;

public interface JSFunctionType extends JSType {
  @NotNull List<JSParameterTypeDecorator> getParameters();

  @Nullable JSFunctionItem getSourceFunctionItem();
}
