/* Stand-in for the host's JSTypeOwner. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSTypeOwner extends JSElement {
  @Nullable JSType getJSType();
}
