/* Stand-in for the host's ObjectUtils. */
package com.intellij.util;

import org.jetbrains.annotations.*;

public final class ObjectUtils {
  @SafeVarargs
  public static <T> @Nullable T coalesce(T... values) {
    for (T value : values) {
      if (value != null) return value;
    }
    return null;
  }
}
