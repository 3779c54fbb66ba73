/* Stand-in for the host's JSXProp and JSXPropImpl: one prop of a component. */
package com.intellij.lang.javascript.frameworks.jsx

import com.intellij.lang.javascript.psi.JSType
import com.intellij.psi.PsiElement

interface JSXProp {
  val name: String
  val isOptional: Boolean
  val jsType: JSType?
  val sourceElement: PsiElement?
}

class JSXPropImpl(override val name: String, override val isOptional: Boolean, override val jsType: JSType?, override val sourceElement: PsiElement?) : JSXProp
