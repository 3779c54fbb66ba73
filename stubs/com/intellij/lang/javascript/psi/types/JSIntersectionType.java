/* Stand-in for the host's JSIntersectionType. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSIntersectionType extends JSCompositeTypeBaseImpl {
  public JSIntersectionType(@NotNull JSTypeSource source, @NotNull List<JSType> types) {
    super(source, types, " & ");
  }
}
