/* Stand-in for the host's JSTypeContext. */
package com.intellij.lang.javascript.psi.types;

public enum JSTypeContext {
  STATIC, INSTANCE
}
