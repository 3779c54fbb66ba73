/* Stand-in for the host's ArrayUtil. */
package com.intellij.util;

import java.util.*;

public final class ArrayUtil {
  @SafeVarargs
  public static <T> boolean contains(T o, T... objects) {
    return Arrays.stream(objects).anyMatch(it -> Objects.equals(it, o));
  }
}
