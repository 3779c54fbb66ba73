/* Stand-in for the host's JSDefinitionExpression. */
package com.intellij.lang.javascript.psi;

public interface JSDefinitionExpression extends JSExpression, JSPsiElementBase, JSInitializerOwner, JSTypeOwner {
}
