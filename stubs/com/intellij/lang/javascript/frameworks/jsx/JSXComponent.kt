/* Stand-in for the host's JSXComponent. */
package com.intellij.lang.javascript.frameworks.jsx

import com.intellij.psi.PsiElement

interface JSXComponent {
  val elements: Collection<PsiElement>
  val props: JSXProps
  val isWeakResolve: Boolean
}
