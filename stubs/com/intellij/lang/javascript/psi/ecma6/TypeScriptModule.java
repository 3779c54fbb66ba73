/* Stand-in for the host's TypeScriptModule: a namespace declaration. */
package com.intellij.lang.javascript.psi.ecma6;

import com.intellij.lang.javascript.psi.*;

public interface TypeScriptModule extends JSPsiElementBase {
}
