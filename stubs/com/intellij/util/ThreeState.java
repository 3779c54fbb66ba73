/* Stand-in for the host's ThreeState. */
package com.intellij.util;

public enum ThreeState {
  YES, NO, UNSURE
}
