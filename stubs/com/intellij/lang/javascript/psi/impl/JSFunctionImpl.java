/* Stand-in for the host's JSFunctionImpl; the name is written as in the code, such as "get propTypes", and statements follow the parameters. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.lang.javascript.psi.types.structure.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSFunctionImpl extends JSElementImpl implements JSFunction {
  private final @Nullable JSTypeDeclaration myReturnTypeElement;
  private final boolean myGetProperty;

  public JSFunctionImpl(@Nullable String name, @Nullable JSTypeDeclaration returnTypeElement, PsiElement... parametersAndStatements) {
    super(name != null ? name.replaceFirst("^(static )?(get )?", "") : null, parametersAndStatements);
    add(returnTypeElement);
    myReturnTypeElement = returnTypeElement;
    myGetProperty = name != null && name.matches("(static )?get .+");
  }

  /** A function with no name of its own is named by the variable or property that it initializes; it is not indexed under that name. */
  @Override
  public @Nullable String getName() {
    return super.getName() == null && (getParent() instanceof JSFieldVariable || getParent() instanceof JSProperty)
           ? ((JSNamedElement)getParent()).getName() : super.getName();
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
    return myGetProperty;
  }

  @Override
  public @NotNull JSType getJSType() {
    List<JSParameterTypeDecorator> parameters = Arrays.stream(getParameters()).map(JSParameterTypeDecorator.class::cast).toList();
    return new TypeScriptJSFunctionTypeImpl(JSTypeSourceFactory.createTypeSource(this, DialectDetector.isTypeScript(this)), List.of(), parameters, getReturnType(), this);
  }
}
