/* Stand-in for the host's JSElementIndexingData. */
package com.intellij.lang.javascript.psi.stubs;

import org.jetbrains.annotations.*;

import java.util.*;

public class JSElementIndexingData {
  private final Map<String, String> myUserStrings = new HashMap<>();
  private final List<JSImplicitElement> myImplicitElements = new ArrayList<>();

  /**
   * Empty here where the host gives null.
   */
  public @Nullable Map<String, String> getUserStrings() {
    return myUserStrings;
  }

  public @Nullable Collection<JSImplicitElement> getImplicitElements() {
    return myImplicitElements;
  }

  public @NotNull JSElementIndexingData addUserString(@NotNull String key, @NotNull String value) {
    myUserStrings.put(key, value);
    return this;
  }

  public @NotNull JSElementIndexingData addImplicitElement(@NotNull JSImplicitElement element) {
    myImplicitElements.add(element);
    return this;
  }
}
