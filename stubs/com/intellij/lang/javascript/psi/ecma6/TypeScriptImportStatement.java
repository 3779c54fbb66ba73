/* Stand-in for the host's TypeScriptImportStatement: import X = require("x"). */
package com.intellij.lang.javascript.psi.ecma6;

import com.intellij.lang.javascript.psi.*;

public interface TypeScriptImportStatement extends JSPsiElementBase {
}
