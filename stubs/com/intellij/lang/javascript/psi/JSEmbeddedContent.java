/* Stand-in for the host's JSEmbeddedContent: a {...} in JSX. */
package com.intellij.lang.javascript.psi;

public interface JSEmbeddedContent extends JSElement {
}
