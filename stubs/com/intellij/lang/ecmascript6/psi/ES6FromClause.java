/* Stand-in for the host's ES6FromClause. */
package com.intellij.lang.ecmascript6.psi;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface ES6FromClause extends JSElement {
  /** The module specifier with its quotes, such as "preact". */
  @Nullable String getReferenceText();
}
