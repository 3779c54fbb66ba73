/* Stand-in for the host's TypeScriptTypeAlias. */
package com.intellij.lang.javascript.psi.ecma6;

import com.intellij.lang.javascript.psi.ecmal4.*;

public interface TypeScriptTypeAlias extends JSClass, TypeScriptCompileTimeType {
}
