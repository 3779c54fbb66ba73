/* Stand-in for the host's JSParameterItem. */
package com.intellij.lang.javascript.psi;

public interface JSParameterItem extends JSNamedElement {
}
