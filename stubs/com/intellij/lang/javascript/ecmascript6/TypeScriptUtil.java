/* Stand-in for the host's TypeScriptUtil. */
package com.intellij.lang.javascript.ecmascript6;

import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public final class TypeScriptUtil {
  /** "React.createElement" gives "React"; a factory without a dot is its own qualifier. */
  public static @NotNull String extractQualifierForJsxFactory(@NotNull String jsxFactory) {
    int dot = jsxFactory.indexOf('.');
    return dot < 0 ? jsxFactory : jsxFactory.substring(0, dot);
  }

  @FunctionalInterface
  public interface JSClassHierarchyProcessor {
    boolean process(@NotNull JSClass aClass, @NotNull JSTypeSubstitutor substitutor, boolean isImplementedInterface);
  }
}
