/* Stand-in for the host's JSTypeDeclaration: a type written in the code. */
package com.intellij.lang.javascript.psi.ecma6;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface JSTypeDeclaration extends JSElement {
  @NotNull JSType getJSType();
}
