/* Stand-in for the host's JSXEmptyProps. */
package com.intellij.lang.javascript.frameworks.jsx;

import org.jetbrains.annotations.*;

import java.util.*;

public final class JSXEmptyProps implements JSXProps {
  public static final JSXEmptyProps INSTANCE = new JSXEmptyProps();

  @Override
  public @NotNull Collection<JSXProp> getValues() {
    return List.of();
  }
}
