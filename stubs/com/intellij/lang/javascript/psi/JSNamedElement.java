/* Stand-in for the host's JSNamedElement. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSNamedElement extends JSElement {
  @Override
  @Nullable String getName();
}
