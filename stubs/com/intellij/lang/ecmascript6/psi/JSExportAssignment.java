/* Stand-in for the host's JSExportAssignment. */
package com.intellij.lang.ecmascript6.psi;

import com.intellij.lang.javascript.psi.*;

public interface JSExportAssignment extends JSElement {
}
