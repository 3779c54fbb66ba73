/*
 * For JSX tags, returns the element that holds an attribute's value: the written value element if
 * there is one, or else the bare attribute itself when its descriptor's value type accepts an
 * explicit empty boolean.
 */
package com.intellij.react.free

import com.intellij.html.impl.providers.HtmlAttributeValueProvider
import com.intellij.lang.javascript.frameworks.jsx.JSXAttributeDescriptor
import com.intellij.lang.javascript.psi.JSXmlLiteralExpression
import com.intellij.lang.javascript.psi.types.primitives.JSBooleanTypeImpl
import com.intellij.psi.PsiElement
import com.intellij.psi.xml.XmlTag

class ReactBooleanAttributeValueProvider : HtmlAttributeValueProvider() {

  override fun getCustomAttributeValue(tag: XmlTag, attributeName: String): PsiElement? {
    val jsxmlLiteralExpression = tag as? JSXmlLiteralExpression ?: return null
    val attribute = jsxmlLiteralExpression.getAttribute(attributeName) ?: return null
    // A value-less attribute yields null when its descriptor is not a JSXAttributeDescriptor or
    // its type rejects the empty boolean.
    return attribute.valueElement ?: attribute.takeIf {
      (it.descriptor as? JSXAttributeDescriptor)?.valueType
        ?.isDirectlyAssignableType(JSBooleanTypeImpl.BOOLEAN_EMPTY_EXPLICIT_TYPE, null) == true
    }
  }
}
