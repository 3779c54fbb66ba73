/*
 * Shared helpers for these tests. TestProject makes a project with one root folder, and file()
 * adds a path under it as a JSFileImpl with the given children and text. jsx() and props() query
 * the single JSX implementation. The other one-line builders create PSI elements of one kind each,
 * with defaults so a test spells out only what a case needs.
 */
package com.intellij.react.free

import com.intellij.lang.javascript.frameworks.jsx.JSXImplementation
import com.intellij.lang.javascript.psi.JSElement
import com.intellij.lang.javascript.psi.JSExpression
import com.intellij.lang.javascript.psi.JSField
import com.intellij.lang.javascript.psi.JSParameterListElement
import com.intellij.lang.javascript.psi.ecma6.JSTypeDeclaration
import com.intellij.lang.javascript.psi.ecma6.impl.JSXXmlLiteralExpressionImpl
import com.intellij.lang.javascript.psi.ecma6.impl.TypeScriptObjectTypeImpl
import com.intellij.lang.javascript.psi.ecma6.impl.TypeScriptSingleTypeImpl
import com.intellij.lang.javascript.psi.ecmal4.JSReferenceList
import com.intellij.lang.javascript.psi.ecmal4.JSReferenceListMember
import com.intellij.lang.javascript.psi.impl.*
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.source.xml.XmlAttributeImpl
import com.intellij.psi.xml.XmlTag

/** Files built as the host's parser builds them, in a new project under one root folder. */
class TestProject {
  val project = Project()
  val root = VirtualFile(null, "project", null)

  fun file(path: String, vararg children: PsiElement, text: String = "") = JSFileImpl(project, root.createChild(path, text), *children)
}

/**
 * single() fails the calling test unless exactly one implementation is registered.
 */
fun jsx(): JSXImplementation = JSXImplementation.EP_NAME.extensionList.single()

/** Each prop's name to whether it is optional. */
fun props(tag: XmlTag) = jsx().resolveComponent(tag).props.values.associate { it.name to it.isOptional }

/**
 * Type arguments allow generic types such as React.FC<{...}>.
 */
fun type(name: String, vararg arguments: JSTypeDeclaration) = TypeScriptSingleTypeImpl(name, *arguments)
fun objType(vararg members: JSField) = TypeScriptObjectTypeImpl(*members)
fun field(name: String, type: JSTypeDeclaration?, initializer: JSExpression? = null) = JSFieldImpl(name, type, initializer)
fun param(name: String, type: JSTypeDeclaration? = null) = JSParameterImpl(name, type)
/**
 * The return type is always null, and a null name gives an anonymous function.
 */
fun fn(name: String?, vararg parameters: JSParameterListElement) = JSFunctionImpl(name, null, *parameters)
/**
 * typeArguments are attached to the base's reference-list member, so with a null base there is no
 * extends list and they are dropped.
 */
fun cls(name: String, base: String?, vararg members: PsiElement, typeArguments: Array<JSTypeDeclaration> = emptyArray()) =
  JSClassImpl(name, base?.let { JSReferenceList(JSReferenceListMember(it, *typeArguments)) }, *members)
/**
 * The initializer comes before the optional type, the reverse of the JSVariableImpl argument
 * order.
 */
fun variable(name: String, initializer: JSExpression?, type: JSTypeDeclaration? = null) = JSVariableImpl(name, type, initializer)
fun tag(name: String, vararg children: PsiElement) = JSXXmlLiteralExpressionImpl(name, *children)
/**
 * A null value gives a value-less attribute, as in <Check checked/>.
 */
fun attr(name: String, value: PsiElement? = null) = XmlAttributeImpl(name, value)
/**
 * The text is source text, so string literals keep their quotes, as in "'s'".
 */
fun lit(text: String) = JSLiteralExpressionImpl(text)
fun ref(text: String) = JSReferenceExpressionImpl(text)
fun obj(vararg properties: JSElement) = JSObjectLiteralExpressionImpl(*properties)
fun prop(name: String, value: JSExpression?) = JSPropertyImpl(name, value)
/**
 * The method text becomes a reference callee, so PropTypes.oneOf is a qualified reference.
 */
fun call(method: String, vararg arguments: JSExpression) = JSCallExpressionImpl(ref(method), *arguments)
