/* Stand-in for the host's JSProperty: a property of an object literal. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.stubs.*;
import org.jetbrains.annotations.*;

public interface JSProperty extends JSPsiElementBase, JSInitializerOwner, JSTypeOwner {
  @Nullable JSExpression getValue();

  @Nullable JSElementIndexingData getIndexingData();
}
