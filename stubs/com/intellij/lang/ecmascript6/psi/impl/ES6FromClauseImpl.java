/* Stand-in for the host's ES6FromClauseImpl. */
package com.intellij.lang.ecmascript6.psi.impl;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

public class ES6FromClauseImpl extends JSElementImpl implements ES6FromClause {
  private final String myReferenceText;

  public ES6FromClauseImpl(@NotNull String referenceText) {
    super(null);
    myReferenceText = referenceText;
  }

  @Override
  public @NotNull String getReferenceText() {
    return myReferenceText;
  }
}
