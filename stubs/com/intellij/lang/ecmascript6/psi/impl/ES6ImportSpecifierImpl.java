/* Stand-in for the host's ES6ImportSpecifierImpl: one name in import {...}. */
package com.intellij.lang.ecmascript6.psi.impl;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

public class ES6ImportSpecifierImpl extends JSElementImpl implements ES6ImportExportDeclarationPart {
  public ES6ImportSpecifierImpl(@NotNull String name) {
    super(name);
  }

  @Override
  public @Nullable ES6ImportExportDeclaration getDeclaration() {
    return getParent() instanceof ES6ImportExportDeclaration declaration ? declaration : null;
  }
}
