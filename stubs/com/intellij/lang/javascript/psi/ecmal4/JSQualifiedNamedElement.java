/* Stand-in for the host's JSQualifiedNamedElement. */
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.*;

public interface JSQualifiedNamedElement extends JSNamedElement {
  String getQualifiedName();
}
