/* Stand-in for the host's JSFile. */
package com.intellij.lang.javascript.psi;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public interface JSFile extends PsiFile, JSExecutionScope {
  /** The pragmas of the file's comments, such as "@jsx" to "h". */
  @NotNull Map<String, Object> getPragmaFlags();

  boolean isCommonJSModule();
}
