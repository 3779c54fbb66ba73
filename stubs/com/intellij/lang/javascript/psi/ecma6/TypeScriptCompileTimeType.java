/* Stand-in for the host's TypeScriptCompileTimeType. */
package com.intellij.lang.javascript.psi.ecma6;

import com.intellij.lang.javascript.psi.*;

public interface TypeScriptCompileTimeType extends JSElement {
}
