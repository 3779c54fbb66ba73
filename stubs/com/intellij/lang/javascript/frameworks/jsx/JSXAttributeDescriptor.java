/* Stand-in for the host's JSXAttributeDescriptor. */
package com.intellij.lang.javascript.frameworks.jsx;

import com.intellij.lang.javascript.psi.*;
import com.intellij.xml.*;
import org.jetbrains.annotations.*;

public class JSXAttributeDescriptor implements XmlAttributeDescriptor {
  private final JSXProp myProp;

  public JSXAttributeDescriptor(@NotNull JSXProp prop) {
    myProp = prop;
  }

  public @Nullable JSType getValueType() {
    return myProp.getJsType();
  }

  @Override
  public boolean isRequired() {
    return !myProp.isOptional();
  }
}
