/* Stand-in for the host's JSLiteralExpression. */
package com.intellij.lang.javascript.psi;

public interface JSLiteralExpression extends JSExpression {
}
