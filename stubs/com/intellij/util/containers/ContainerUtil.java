/* Stand-in for the host's ContainerUtil. */
package com.intellij.util.containers;

import org.jetbrains.annotations.*;

import java.util.*;

public final class ContainerUtil {
  public static <T> @NotNull List<T> createMaybeSingletonList(@Nullable T element) {
    return element == null ? List.of() : List.of(element);
  }

  public static <T> @NotNull List<T> emptyList() {
    return List.of();
  }

  public static <T> @Nullable T getFirstItem(@Nullable Collection<T> items) {
    return items == null || items.isEmpty() ? null : items.iterator().next();
  }
}
