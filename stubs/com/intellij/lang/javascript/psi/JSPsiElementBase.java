/* Stand-in for the host's JSPsiElementBase. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.ecmal4.*;
import org.jetbrains.annotations.*;

public interface JSPsiElementBase extends JSQualifiedNamedElement {
  @Nullable JSQualifiedName getNamespace();

  boolean isExportedWithDefault();
}
