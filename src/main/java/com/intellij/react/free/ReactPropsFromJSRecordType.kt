/*
 * Adapts a record type to JSX props: both the lookup by name and the full listing turn each
 * property signature into a JSXProp that carries its name, type and single source element.
 */
package com.intellij.react.free

import com.intellij.lang.javascript.frameworks.jsx.JSXProp
import com.intellij.lang.javascript.frameworks.jsx.JSXPropImpl
import com.intellij.lang.javascript.frameworks.jsx.JSXProps
import com.intellij.lang.javascript.psi.JSRecordType

internal class ReactPropsFromJSRecordType(private val jsType: JSRecordType,
                                          private val isWeakResolve: Boolean,
                                          private val defaultProps: Set<String>) : JSXProps {
  override fun get(name: String): JSXProp? {
    val signature = jsType.findPropertySignature(name)
    return if (signature != null) toJsxProp(signature) else null
  }

  override fun getValues(): Collection<JSXProp> = jsType.asRecordType().properties.map { toJsxProp(it) }

  private fun toJsxProp(signature: JSRecordType.PropertySignature): JSXProp {
    // A prop is optional when its signature is optional, when resolution was weak, or when its
    // name is among the defaultProps names.
    return JSXPropImpl(signature.memberName, signature.isOptional || isWeakResolve || defaultProps.contains(signature.memberName), signature
      .jsType, signature.memberSource.singleElement)
  }

}
