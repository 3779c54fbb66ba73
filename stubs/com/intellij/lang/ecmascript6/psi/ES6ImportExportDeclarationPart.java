/* Stand-in for the host's ES6ImportExportDeclarationPart: one imported name. */
package com.intellij.lang.ecmascript6.psi;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface ES6ImportExportDeclarationPart extends JSPsiElementBase {
  @Nullable ES6ImportExportDeclaration getDeclaration();
}
