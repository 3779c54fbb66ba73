/* Stand-in for the host's ES6ImportDeclarationImpl: import {a, b} from "module". */
package com.intellij.lang.ecmascript6.psi.impl;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class ES6ImportDeclarationImpl extends JSElementImpl implements ES6ImportExportDeclaration {
  public ES6ImportDeclarationImpl(@NotNull String quotedModule, ES6ImportSpecifierImpl... specifiers) {
    super(null, specifiers);
    add(new ES6FromClauseImpl(quotedModule));
  }

  @Override
  public @Nullable ES6FromClause getFromClause() {
    return (ES6FromClause)Arrays.stream(getChildren()).filter(ES6FromClause.class::isInstance).findFirst().orElse(null);
  }
}
