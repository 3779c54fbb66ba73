/* Stand-in for the host's JSImplicitElement. */
package com.intellij.lang.javascript.psi.stubs;

import com.intellij.lang.javascript.psi.*;

public interface JSImplicitElement extends JSPsiElementBase {
  enum Type {Property, Class, Variable}
}
