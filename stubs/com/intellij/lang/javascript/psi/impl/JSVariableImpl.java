/* Stand-in for the host's JSVariableImpl; the name is written as in the code, such as "static x" or "x?". */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import org.jetbrains.annotations.*;

public class JSVariableImpl extends JSElementImpl implements JSVariable {
  private final @Nullable JSTypeDeclaration myTypeElement;
  private final @Nullable JSExpression myInitializer;
  private final boolean myStatic;
  private final boolean myOptional;

  public JSVariableImpl(@NotNull String name, @Nullable JSTypeDeclaration typeElement, @Nullable JSExpression initializer) {
    super(name.replaceFirst("^static ", "").replaceFirst("\\?$", ""), typeElement, initializer);
    myTypeElement = typeElement;
    myInitializer = initializer;
    myStatic = name.startsWith("static ");
    myOptional = name.endsWith("?");
  }

  @Override
  public @Nullable JSTypeDeclaration getTypeElement() {
    return myTypeElement;
  }

  @Override
  public @Nullable JSExpression getInitializerOrStub() {
    return myInitializer;
  }

  /** The written type, else the type of the initializer. */
  @Override
  public @Nullable JSType getJSType() {
    return myTypeElement != null ? myTypeElement.getJSType() : JSTypeUtils.getTypeOfElement(myInitializer);
  }

  public boolean isStatic() {
    return myStatic;
  }

  public boolean isOptional() {
    return myOptional;
  }
}
