/*
 * Moves the start offset of a path reference past a leading %PUBLIC_URL% placeholder.
 */
package com.intellij.react.free.references

import com.intellij.openapi.paths.DynamicContextProvider
import com.intellij.psi.PsiElement

private const val publicPlaceholder = "%PUBLIC_URL%"

class ReactDynamicContextProvider : DynamicContextProvider {
  override fun getOffset(element: PsiElement?, offset: Int, elementText: String?): Int {
    if (elementText == null) return offset
    // For "%PUBLIC_URL%/logo.png" at offset 0 the result is 12; any other text keeps the offset.
    return if (elementText.startsWith(publicPlaceholder, offset)) offset + publicPlaceholder.length else offset
  }
}
