/* Stand-in for the host's TypeScriptFunctionImpl. */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class TypeScriptFunctionImpl extends JSFunctionImpl implements TypeScriptFunction {
  private final boolean myHasBody;

  public TypeScriptFunctionImpl(@NotNull String name, boolean hasBody, @Nullable JSTypeDeclaration returnTypeElement, JSParameterListElement... parameters) {
    super(name, returnTypeElement, parameters);
    myHasBody = hasBody;
  }

  public boolean hasBody() {
    return myHasBody;
  }

  @Override
  public boolean isOverloadDeclaration() {
    return !myHasBody && getOverloadDeclarations().length > 1;
  }

  @Override
  public boolean isOverloadImplementation() {
    return myHasBody && Arrays.stream(getOverloadDeclarations()).anyMatch(it -> !((TypeScriptFunctionImpl)it).hasBody());
  }

  @Override
  public TypeScriptFunction @NotNull [] getOverloadDeclarations() {
    return Arrays.stream(Objects.requireNonNull(getParent()).getChildren())
      .filter(it -> it instanceof TypeScriptFunctionImpl && Objects.equals(((TypeScriptFunctionImpl)it).getName(), getName()))
      .toArray(TypeScriptFunction[]::new);
  }
}
