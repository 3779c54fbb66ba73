/* Stand-in for the host's JSQualifiedReferenceType. */
package com.intellij.lang.javascript.psi.types.evaluable;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public class JSQualifiedReferenceType extends JSTypeBaseImpl {
  private final String myName;
  private final JSType myQualifier;

  public JSQualifiedReferenceType(@NotNull String name, @NotNull JSType qualifier, @NotNull JSTypeSource source) {
    super(source);
    myName = name;
    myQualifier = qualifier;
  }

  @Override
  public @NotNull String getTypeText() {
    return myQualifier.getTypeText() + "." + myName;
  }
}
