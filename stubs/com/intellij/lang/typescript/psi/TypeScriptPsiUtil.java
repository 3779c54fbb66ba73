/* Stand-in for the host's TypeScriptPsiUtil. */
package com.intellij.lang.typescript.psi;

import com.intellij.lang.javascript.psi.ecma6.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class TypeScriptPsiUtil {
  public static @Nullable TypeScriptFunction getOverloadImplementation(@NotNull TypeScriptFunction function) {
    return Arrays.stream(function.getOverloadDeclarations()).filter(TypeScriptFunction::isOverloadImplementation).findFirst().orElse(null);
  }
}
