/* Stand-in for the host's TypeScriptTypeAliasImpl: type Name = ... */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

public class TypeScriptTypeAliasImpl extends JSClassImpl implements TypeScriptTypeAlias {
  private final JSTypeDeclaration myType;

  public TypeScriptTypeAliasImpl(@NotNull String name, @NotNull JSTypeDeclaration type) {
    super(name, null, type);
    myType = type;
  }

  @Override
  public @NotNull JSType getJSType() {
    return myType.getJSType();
  }
}
