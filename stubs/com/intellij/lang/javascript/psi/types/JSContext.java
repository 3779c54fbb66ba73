/* Stand-in for the host's JSContext: static or instance side. */
package com.intellij.lang.javascript.psi.types;

public enum JSContext {
  STATIC, INSTANCE
}
