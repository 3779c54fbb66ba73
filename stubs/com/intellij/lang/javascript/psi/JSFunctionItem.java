/* Stand-in for the host's JSFunctionItem. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.types.structure.*;
import org.jetbrains.annotations.*;

public interface JSFunctionItem extends JSNamedElement {
  JSParameterItem @NotNull [] getParameters();

  @Nullable JSTypeStructure getReturnTypeStructure();

  @Nullable JSType getReturnType();
}
