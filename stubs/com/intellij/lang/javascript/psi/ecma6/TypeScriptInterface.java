/* Stand-in for the host's TypeScriptInterface. */
package com.intellij.lang.javascript.psi.ecma6;

import com.intellij.lang.javascript.psi.ecmal4.*;

public interface TypeScriptInterface extends JSClass, TypeScriptCompileTimeType {
}
