/* Stand-in for the host's CompletionUtil. */
package com.intellij.codeInsight.completion;

public final class CompletionUtil {
  /**
   * Returns the argument unchanged in this stub; IntelliJ maps an element of a completion copy
   * back to its original.
   */
  public static <T> T getOriginalOrSelf(T element) {
    return element;
  }
}
