/* Stand-in for the host's JSFieldVariable. */
package com.intellij.lang.javascript.psi;

public interface JSFieldVariable extends JSPsiElementBase, JSInitializerOwner, JSTypeDeclarationOwner {
}
