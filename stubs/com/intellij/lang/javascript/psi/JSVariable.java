/* Stand-in for the host's JSVariable. */
package com.intellij.lang.javascript.psi;

public interface JSVariable extends JSFieldVariable {
}
