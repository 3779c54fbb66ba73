/* Stand-in for the host's StringUtil. */
package com.intellij.openapi.util.text;

import org.jetbrains.annotations.*;

import java.util.*;

public final class StringUtil {
  public static boolean isEmpty(@Nullable String s) {
    return s == null || s.isEmpty();
  }

  public static boolean equals(@Nullable CharSequence s1, @Nullable CharSequence s2) {
    return Objects.equals(s1 == null ? null : s1.toString(), s2 == null ? null : s2.toString());
  }

  public static @NotNull String capitalize(@NotNull String s) {
    return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }

  public static @NotNull String unquoteString(@NotNull String s) {
    boolean quoted = s.length() > 1 && (s.charAt(0) == '"' || s.charAt(0) == '\'') && s.charAt(s.length() - 1) == s.charAt(0);
    return quoted ? s.substring(1, s.length() - 1) : s;
  }
}
