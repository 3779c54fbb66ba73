/* Stand-in for the host's JSParameterListElement. */
package com.intellij.lang.javascript.psi;

public interface JSParameterListElement extends JSParameterItem, JSTypeDeclarationOwner {
}
