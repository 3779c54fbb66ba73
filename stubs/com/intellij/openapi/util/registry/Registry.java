/* Stand-in for the host's Registry: flags that are off unless set. */
package com.intellij.openapi.util.registry;

import org.jetbrains.annotations.*;

import java.util.*;
import java.util.concurrent.*;

public final class Registry {
  private static final Map<String, Boolean> ourValues = new ConcurrentHashMap<>();

  public static boolean is(@NotNull String key) {
    return ourValues.getOrDefault(key, false);
  }

  public static @NotNull RegistryValue get(@NotNull String key) {
    return new RegistryValue(key);
  }

  public record RegistryValue(@NotNull String key) {
    public void setValue(boolean value) {
      ourValues.put(key, value);
    }
  }
}
