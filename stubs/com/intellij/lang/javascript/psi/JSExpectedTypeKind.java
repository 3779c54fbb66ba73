/* Stand-in for the host's JSExpectedTypeKind. */
package com.intellij.lang.javascript.psi;

public enum JSExpectedTypeKind {
  EXPECTED, TYPE_CHECKING
}
