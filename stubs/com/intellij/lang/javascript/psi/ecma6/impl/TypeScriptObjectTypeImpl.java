/* Stand-in for the host's TypeScriptObjectTypeImpl. */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

public class TypeScriptObjectTypeImpl extends JSElementImpl implements JSTypeDeclaration {
  public TypeScriptObjectTypeImpl(JSField... members) {
    super(null, members);
  }

  @Override
  public @NotNull JSType getJSType() {
    return JSClassImpl.createMembersRecord(this);
  }
}
