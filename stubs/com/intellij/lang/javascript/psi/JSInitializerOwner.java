/* Stand-in for the host's JSInitializerOwner. */
package com.intellij.lang.javascript.psi;

import org.jetbrains.annotations.*;

public interface JSInitializerOwner extends JSElement {
  @Nullable JSExpression getInitializerOrStub();
}
