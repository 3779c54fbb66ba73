/* Stand-in for the host's ES6ExportDefaultAssignmentImpl. */
package com.intellij.lang.ecmascript6.psi.impl;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.impl.*;
import org.jetbrains.annotations.*;

public class ES6ExportDefaultAssignmentImpl extends JSElementImpl implements ES6ExportDefaultAssignment {
  public ES6ExportDefaultAssignmentImpl(@NotNull JSElement expression) {
    super(null, expression);
  }
}
