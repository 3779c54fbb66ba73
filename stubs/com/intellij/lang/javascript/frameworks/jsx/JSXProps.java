/* Stand-in for the host's JSXProps: the props of a component, by name. */
package com.intellij.lang.javascript.frameworks.jsx;

import org.jetbrains.annotations.*;

import java.util.*;

public interface JSXProps {
  @NotNull Collection<JSXProp> getValues();

  default @Nullable JSXProp get(@NotNull String name) {
    return getValues().stream().filter(it -> it.getName().equals(name)).findFirst().orElse(null);
  }
}
