/* Stand-in for the host's TypeScriptSingleType. */
package com.intellij.lang.javascript.psi.ecma6;

import org.jetbrains.annotations.*;

public interface TypeScriptSingleType extends JSTypeDeclaration {
  @Nullable String getQualifiedTypeName();
}
