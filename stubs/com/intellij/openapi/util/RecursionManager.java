/* Stand-in for the host's RecursionManager. */
package com.intellij.openapi.util;

import org.jetbrains.annotations.*;

import java.util.*;
import java.util.function.*;

public final class RecursionManager {
  private static final ThreadLocal<Set<Object>> ourKeys = ThreadLocal.withInitial(HashSet::new);

  /**
   * The memoize flag is ignored here; the platform uses it when caching.
   */
  public static <T> @Nullable T doPreventingRecursion(@NotNull Object key, boolean memoize, @NotNull Supplier<T> computation) {
    if (!ourKeys.get().add(key)) return null;
    try {
      return computation.get();
    }
    finally {
      ourKeys.get().remove(key);
    }
  }
}
