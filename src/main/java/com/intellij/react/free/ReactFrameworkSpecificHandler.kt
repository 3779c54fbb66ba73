/*
 * Supplies expected types for code in JSX dialects. findExpectedType looks at the parent of the
 * element and passes it to one of three private helpers. A static defaultProps field of a class
 * component gets the component's generic props type. Embedded {…} content gets the type of its
 * attribute or of the children prop. A property of an object literal passed to StyleSheet.create
 * gets a union of React Native style types. Each helper returns null when its case does not apply.
 */
package com.intellij.react.free

import com.intellij.lang.javascript.DialectDetector
import com.intellij.lang.javascript.frameworks.JSFrameworkSpecificHandler
import com.intellij.lang.javascript.frameworks.jsx.JSXEmbeddedContentUtil
import com.intellij.lang.javascript.frameworks.jsx.JSXImplementation
import com.intellij.lang.javascript.frameworks.jsx.JSXXmlExtension
import com.intellij.lang.javascript.frameworks.jsx.references.JSXResolveUtil
import com.intellij.lang.javascript.index.JSSymbolUtil
import com.intellij.lang.javascript.psi.JSCallExpression
import com.intellij.lang.javascript.psi.JSEmbeddedContent
import com.intellij.lang.javascript.psi.JSExecutionScope
import com.intellij.lang.javascript.psi.JSExpectedTypeKind
import com.intellij.lang.javascript.psi.JSField
import com.intellij.lang.javascript.psi.JSObjectLiteralExpression
import com.intellij.lang.javascript.psi.JSProperty
import com.intellij.lang.javascript.psi.JSReferenceExpression
import com.intellij.lang.javascript.psi.JSType
import com.intellij.lang.javascript.psi.ecma6.impl.JSXXmlLiteralExpressionImpl
import com.intellij.lang.javascript.psi.types.JSCompositeTypeFactory
import com.intellij.lang.javascript.psi.types.JSContext
import com.intellij.lang.javascript.psi.types.JSNamedTypeFactory
import com.intellij.lang.javascript.psi.types.JSResolvableType
import com.intellij.lang.javascript.psi.types.JSTypeSourceFactory
import com.intellij.lang.javascript.psi.types.guard.JSTypeGuardUtil
import com.intellij.lang.javascript.psi.util.JSUtils
import com.intellij.lang.typescript.tsconfig.TypeScriptConfigUtil
import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.psi.xml.XmlAttribute
import com.intellij.util.ThreeState

/**
 * Component names that are turned into style type names; each one yields two candidates, such as
 * "__React.TextStyle" and "React.TextStyle" for "Text".
 */
private val STYLES: Array<String> = arrayOf("Image", "ScrollView", "Text")

/**
 * Computes expected type for
 *
 * - react fields (static defaultProps)
 * - attributes value (embedded content inside {})
 * - RN style properties
 */
class ReactFrameworkSpecificHandler : JSFrameworkSpecificHandler {
  // Returns null for non-JSX files and for any parent shape not matched below; the checks run in
  // order and the first match wins.
  override fun findExpectedType(element: PsiElement, parent: PsiElement?, expectedTypeKind: JSExpectedTypeKind): JSType? {
    if (!DialectDetector.isJSX(element)) return null

    // Fields with their own type annotation are skipped, and so are requests of the TYPE_CHECKING
    // kind.
    if (parent is JSField && parent.typeElement == null && expectedTypeKind != JSExpectedTypeKind.TYPE_CHECKING)
      return computeExpectedTypeForReactField(parent)

    if (parent is JSEmbeddedContent)
      return computeExpectedTypeFromEmbeddedContent(parent)

    // Style properties apply only to the EXPECTED kind, and the property must sit directly in an
    // object literal.
    if (parent is JSProperty && expectedTypeKind == JSExpectedTypeKind.EXPECTED && parent.parent is JSObjectLiteralExpression) {
      return addDeprecatedStyleSheetDotCreateTypes(parent, parent.parent as JSObjectLiteralExpression)
    }

    return null
  }

  /**
   * Supplies React Native style types for properties of an object literal passed to StyleSheet.create.
   */
  private fun addDeprecatedStyleSheetDotCreateTypes(property: JSProperty, literal: JSObjectLiteralExpression): JSType? {
    // Searches upward from the literal's parent for the nearest call but stops at an execution
    // scope, so a literal inside a function nested in the call does not count.
    val callExpression = PsiTreeUtil.getParentOfType(literal, JSCallExpression::class.java, true, JSExecutionScope::class.java)
    if (isStyleSheetCreate(callExpression)) {
      val source = JSTypeSourceFactory.createTypeSource(property, true)
      val styles = ArrayList<JSType>(STYLES.size)
      for (style in STYLES) {
        // Both the __React and React namespaces are tried, so the three components give at most
        // six candidates, and only those that resolve to declarations are kept.
        addIfResolved(JSNamedTypeFactory.createType("__React.${style}Style", source, JSContext.INSTANCE), styles)
        addIfResolved(JSNamedTypeFactory.createType("React.${style}Style", source, JSContext.INSTANCE), styles)
      }
      // If no style type resolves, the property gets no expected type rather than an empty union.
      if (styles.isNotEmpty()) {
        return JSCompositeTypeFactory.createUnionType(source, styles)
      }
    }
    return null
  }

  private fun addIfResolved(type: JSType, styles: MutableList<JSType>) {
    // A type counts only when it is resolvable and has at least one declaration; all other types
    // are dropped.
    if (type is JSResolvableType && type.declarations.isNotEmpty()) {
      styles.add(type)
    }
  }

  private fun isStyleSheetCreate(call: JSCallExpression?): Boolean {
    if (call != null && call.methodExpression is JSReferenceExpression) {
      val methodExpression = call.methodExpression as JSReferenceExpression
      // Matches a callee shaped as StyleSheet.create; a missing call or any other callee gives
      // false.
      if (JSSymbolUtil.isAccurateReferenceExpressionName(methodExpression, "StyleSheet", "create")) {
        return true
      }
    }

    return false
  }

  private fun computeExpectedTypeForReactField(node: JSField): JSType? {
    // Only a static field named defaultProps qualifies.
    if (node.name != "defaultProps" || node.jsContext != JSContext.STATIC) {
      return null
    }
    val jsClass = JSUtils.getMemberContainingClass(node)
    // The class must be judged a class component with certainty, so an unknown answer is rejected
    // just like a NO.
    if (jsClass == null || ReactFilterProvider.isAcceptableClassComponent(jsClass) != ThreeState.YES) {
      return null
    }
    return ReactPropTypesUtil.getClassComponentGenericType(jsClass, false)
  }

  private fun computeExpectedTypeFromEmbeddedContent(embeddedContent: JSEmbeddedContent): JSType? {
    val owner = JSXEmbeddedContentUtil.findOwner(embeddedContent)
    if (owner is XmlAttribute) {
      val descriptor = owner.descriptor ?: return null
      val type = JSXXmlExtension.getType(descriptor)
      // Under strictNullChecks an optional attribute may also be undefined, so its type is
      // widened; a required attribute, or a config without strict null checks, keeps the
      // descriptor type as it is.
      return if (!descriptor.isRequired && TypeScriptConfigUtil.strictNullChecks(embeddedContent)) {
        JSTypeGuardUtil.wrapWithUndefined(type, null)
      }
      else type
    }
    // Content placed between the tags of a component element, such as {value} in
    // <Foo>{value}</Foo>, takes the type of the component's children prop.
    if (owner is JSXXmlLiteralExpressionImpl && JSXResolveUtil.isComponentName(owner.name)) {
      val component = JSXImplementation.getComponent(owner)
      val props = component.props
      // If there is no children prop, or the owner is of another kind, the result is null.
      val children = props["children"]
      if (children != null) {
        return children.jsType
      }
    }
    return null
  }
}
