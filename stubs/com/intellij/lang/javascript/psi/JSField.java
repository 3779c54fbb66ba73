/* Stand-in for the host's JSField: a member of a class or interface. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public interface JSField extends JSVariable {
  @NotNull JSContext getJSContext();
}
