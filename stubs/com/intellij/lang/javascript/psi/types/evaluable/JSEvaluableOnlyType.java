/* Stand-in for the host's JSEvaluableOnlyType. */
package com.intellij.lang.javascript.psi.types.evaluable;

import com.intellij.lang.javascript.psi.*;

public interface JSEvaluableOnlyType extends JSType {
  boolean isJavaScript();
}
