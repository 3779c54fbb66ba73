/* Stand-in for the host's TypeScriptInterfaceImpl. */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.lang.javascript.psi.impl.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public class TypeScriptInterfaceImpl extends JSClassImpl implements TypeScriptInterface {
  public TypeScriptInterfaceImpl(@NotNull String name, @Nullable JSReferenceList extendsList, PsiElement... members) {
    super(name, extendsList, members);
  }

  @Override
  public boolean isInterface() {
    return true;
  }
}
