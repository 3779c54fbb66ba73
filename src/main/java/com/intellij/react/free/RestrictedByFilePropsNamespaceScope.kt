/*
 * Narrows a delegate resolve scope, excluding files outside it and non-JavaScript files, and
 * keeping CommonJS module files only when they are listed in files.
 */
package com.intellij.react.free

import com.intellij.lang.javascript.psi.JSFile
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiManager
import com.intellij.psi.search.DelegatingGlobalSearchScope
import com.intellij.psi.search.GlobalSearchScope

internal class RestrictedByFilePropsNamespaceScope(defaultScope: GlobalSearchScope, private val manager: PsiManager, private val files: List<VirtualFile>) : DelegatingGlobalSearchScope(defaultScope) {
  override fun contains(candidate: VirtualFile): Boolean {
    if (!super.contains(candidate)) return false

    // A file with no PSI fails the JSFile check and is excluded.
    val psiFile = manager.findFile(candidate)
    if (psiFile !is JSFile) return false

    // CommonJS modules count only when they are one of the component's own files
    return !psiFile.isCommonJSModule || files.contains(candidate)
  }
}
