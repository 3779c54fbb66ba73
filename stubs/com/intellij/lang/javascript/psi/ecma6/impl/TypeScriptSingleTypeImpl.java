/* Stand-in for the host's TypeScriptSingleTypeImpl. */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.impl.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class TypeScriptSingleTypeImpl extends JSElementImpl implements TypeScriptSingleType {
  private final String myName;

  public TypeScriptSingleTypeImpl(@NotNull String name, JSTypeDeclaration... typeArguments) {
    super(null, typeArguments);
    myName = name;
  }

  @Override
  public @NotNull String getQualifiedTypeName() {
    return myName;
  }

  @Override
  public @NotNull JSType getJSType() {
    JSTypeSource source = JSTypeSourceFactory.createTypeSource(this, true);
    JSType type = JSNamedTypeFactory.createType(myName, source, JSContext.INSTANCE);
    if (getChildren().length == 0) return type;
    return new JSGenericTypeImpl(source, type, Arrays.stream(getChildren()).map(it -> ((JSTypeDeclaration)it).getJSType()).toList());
  }

  /**
   * Gives only the type name, without type arguments, unlike IntelliJ, where getText returns the
   * element's whole source text.
   */
  @Override
  public @NotNull String getText() {
    return myName;
  }
}
