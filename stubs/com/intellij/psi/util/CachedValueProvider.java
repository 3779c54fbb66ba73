/* Stand-in for the host's CachedValueProvider. */
package com.intellij.psi.util;

import org.jetbrains.annotations.*;

public interface CachedValueProvider<T> {
  @Nullable Result<T> compute();

  final class Result<T> {
    private final T myValue;

    private Result(T value) {
      myValue = value;
    }

    /**
     * Drops dependencies; IntelliJ uses them for invalidation.
     */
    public static <T> Result<T> create(T value, Object... dependencies) {
      return new Result<>(value);
    }

    public T getValue() {
      return myValue;
    }
  }
}
