/* Stand-in for the host's ES6ImportExportDeclaration: import ... from "module". */
package com.intellij.lang.ecmascript6.psi;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface ES6ImportExportDeclaration extends JSElement {
  @Nullable ES6FromClause getFromClause();
}
