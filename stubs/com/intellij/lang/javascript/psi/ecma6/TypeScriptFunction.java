/* Stand-in for the host's TypeScriptFunction. */
package com.intellij.lang.javascript.psi.ecma6;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface TypeScriptFunction extends JSFunction {
  boolean isOverloadDeclaration();

  boolean isOverloadImplementation();

  /** Every function of this name in the same scope, the implementation included. */
  TypeScriptFunction @NotNull [] getOverloadDeclarations();
}
