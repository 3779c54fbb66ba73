/* Stand-in for the host's JSExecutionScope: a function or file. */
package com.intellij.lang.javascript.psi;

public interface JSExecutionScope extends JSElement {
}
