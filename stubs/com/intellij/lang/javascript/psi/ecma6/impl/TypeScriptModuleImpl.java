/* Stand-in for the host's TypeScriptModuleImpl: namespace Name { ... } */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.impl.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public class TypeScriptModuleImpl extends JSElementImpl implements TypeScriptModule {
  public TypeScriptModuleImpl(@NotNull String name, PsiElement... members) {
    super(name, members);
  }
}
