/* Stand-in for the host's PsiReferenceProvider. */
package com.intellij.psi;

public abstract class PsiReferenceProvider {
}
