/* Stand-in for the host's JSFunctionImpl. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.lang.javascript.psi.types.structure.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSFunctionImpl extends JSElementImpl implements JSFunction {
  private final @Nullable JSTypeDeclaration myReturnTypeElement;

  public JSFunctionImpl(@Nullable String name, @Nullable JSTypeDeclaration returnTypeElement, JSParameterListElement... parameters) {
    super(name, parameters);
    add(returnTypeElement);
    myReturnTypeElement = returnTypeElement;
  }

  @Override
  public JSParameterListElement @NotNull [] getParameters() {
    return Arrays.stream(getChildren()).filter(JSParameterListElement.class::isInstance).toArray(JSParameterListElement[]::new);
  }

  @Override
  public @Nullable JSTypeStructure getReturnTypeStructure() {
    return myReturnTypeElement instanceof TypeScriptSingleType type && type.getQualifiedTypeName() != null
           ? new JSTypeReference(type.getQualifiedTypeName()) : null;
  }

  @Override
  public @Nullable JSType getReturnType() {
    return myReturnTypeElement != null ? myReturnTypeElement.getJSType() : null;
  }

  @Override
  public boolean isGetProperty() {
    return false;
  }

  @Override
  public @NotNull JSType getJSType() {
    List<JSParameterTypeDecorator> parameters = Arrays.stream(getParameters()).map(JSParameterTypeDecorator.class::cast).toList();
    return new TypeScriptJSFunctionTypeImpl(JSTypeSourceFactory.createTypeSource(this, DialectDetector.isTypeScript(this)), List.of(), parameters, getReturnType(), this);
  }
}
