/* Stand-in for the host's JSExpression. */
package com.intellij.lang.javascript.psi;

public interface JSExpression extends JSElement {
}
