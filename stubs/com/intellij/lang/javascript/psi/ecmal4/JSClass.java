/* Stand-in for the host's JSClass. */
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public interface JSClass extends JSPsiElementBase, JSTypeOwner {
  @Nullable JSReferenceList getExtendsList();

  @Nullable JSField findFieldByName(String name);

  boolean isInterface();

  /** The instance type: a record of the members. */
  @Override
  @NotNull JSType getJSType();
}
