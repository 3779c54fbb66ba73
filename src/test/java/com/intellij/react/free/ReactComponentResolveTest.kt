/*
 * Drives the single JSX implementation's component resolution: tag to declaration through
 * resolveTagOrComponent, declaration to props through resolveComponent, and also getContext,
 * resolveCall and libraries. Tests put a tag next to its declarations in a TestProject file. They
 * then compare the resolved elements by identity, or compare props as maps of name to optional
 * flag or to type text. Cases cover function, arrow, class and imported components, qualified and
 * intrinsic tags, overloads, propTypes sources, and a registry flag under which props come from
 * the TypeScript service's types.
 */
package com.intellij.react.free

import com.intellij.javascript.types.*
import com.intellij.lang.ecmascript6.psi.impl.*
import com.intellij.lang.javascript.library.*
import com.intellij.lang.javascript.psi.ecma6.impl.*
import com.intellij.lang.javascript.psi.impl.*
import com.intellij.lang.javascript.psi.resolve.*
import com.intellij.lang.javascript.psi.stubs.*
import com.intellij.openapi.util.registry.*
import com.intellij.psi.*
import com.intellij.psi.xml.*
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

class ReactComponentResolveTest {
  private fun res(t: XmlTag) = jsx().resolveTagOrComponent(t).map { it.element }
  // Maps each prop name to its type text plus "?" when optional, and a prop with no type is
  // printed as "null".
  private fun typed(t: XmlTag) = jsx().resolveComponent(t).props.values.associate { it.name to "${it.jsType?.typeText}" + if (it.isOptional) "?" else "" }
  // Builds a fresh project with one file holding c followed by the tag, a.tsx by default, and
  // returns the tag.
  private fun at(t: XmlTag, vararg c: PsiElement, path: String = "a.tsx") = t.also { TestProject().file(path, *c, t) }
  private fun f(name: String, t: String) = field(name, type(t))
  private fun sym(n: String, f: TSSymbolFlags = TSSymbolFlags.none, t: TSType? = null) = TSSymbol(n, f, t, listOf())
  // Adds Card.propTypes with title as PropTypes.string.isRequired and size as PropTypes.<size>,
  // number by default, then returns the typed props of a Card tag.
  private fun card(path: String, vararg c: PsiElement, size: String = "number") = typed(at(tag("Card"), *c,
    JSDefinitionExpressionImpl("Card.propTypes", obj(prop("title", ref("PropTypes.string.isRequired")), prop("size", ref("PropTypes.$size")))), path = path))
  private fun button(body: Boolean, vararg f: JSFieldImpl) = TypeScriptFunctionImpl("Button", body, null, param("p", objType(*f)))

  @Test
  fun `function component, interface never a result`() {
    val hello = fn("Hello", param("p", objType(f("name", "string"), f("age?", "number"))))
    val t = at(tag("Hello", attr("name", lit("'x'"))), TypeScriptInterfaceImpl("Hello", null), hello)
    assertEquals(listOf(hello), res(t))
    // A prop declared with a trailing "?" comes out optional, as "number?".
    assertEquals(mapOf("name" to "string", "age" to "number?"), typed(t))
    // With only the interface declared, the tag resolves to nothing.
    assertTrue(res(at(tag("Hello"), TypeScriptInterfaceImpl("Hello", null))).isEmpty())
  }

  @Test
  fun `function held by a const, typed or not`() {
    val p = TestProject()
    p.file("node_modules/@types/react/index.d.ts", TypeScriptModuleImpl("React", TypeScriptTypeAliasImpl("FC", type("any"))))
    val arrow = tag("Arrow", attr("x", lit("'1'")))
    val memo = tag("Memo")
    p.file("App.tsx", variable("Arrow", fn(null, param("p", objType(f("x", "string"), f("y?", "number"))))),
      variable("Memo", fn(null, param("props")), type("React.FC", objType(f("a", "string"), f("b?", "number")))), arrow, memo)
    assertEquals(mapOf("x" to false, "y" to true), props(arrow))
    assertEquals(mapOf("a" to false, "b" to true), props(memo))
  }

  @Test
  fun `propTypes from a static getter with one return`() {
    // Builds Card.jsx with a class component whose static get propTypes holds the given return
    // statements, and returns the prop names found.
    fun getter(vararg returns: JSReturnStatementImpl) = typed(at(tag("Card"), cls("Card", "React.Component", fn("render"),
      JSFunctionImpl("static get propTypes", null, *returns)), path = "Card.jsx")).keys
    val types = obj(prop("title", ref("PropTypes.string.isRequired")), prop("size", ref("PropTypes.number")))
    assertEquals(setOf("title", "size"), getter(JSReturnStatementImpl(types)))
    // With two return statements no propTypes are read, giving an empty set.
    assertEquals(setOf<String>(), getter(JSReturnStatementImpl(types), JSReturnStatementImpl(obj())))
  }

  @Test
  fun `imported components resolve to their declarations`() {
    val p = TestProject()
    val card = fn("Card", param("p", objType(f("title", "string"), f("size?", "number"))))
    val button = cls("Button", "React.Component", fn("render"))
    val (cardTag, nope, buttonTag) = listOf("Card", "Nope", "Button").map { tag(it) }
    p.file("src/components/Card.tsx", card)
    p.file("src/Button.jsx", ES6ExportDefaultAssignmentImpl(button),
      JSDefinitionExpressionImpl("Button.propTypes", obj(prop("label", ref("PropTypes.string.isRequired")))))
    // The import path has no extension and still reaches src/components/Card.tsx, while Nope names
    // nothing that file declares.
    p.file("src/App.tsx", ES6ImportDeclarationImpl("\"./components/Card\"", ES6ImportSpecifierImpl("Card"), ES6ImportSpecifierImpl("Nope")), cardTag, nope)
    p.file("src/App.jsx", ES6ImportDeclarationImpl("\"./Button\"", ES6ImportedBindingImpl("Button")), buttonTag)
    assertEquals(listOf(card), res(cardTag))
    assertEquals(mapOf("title" to false, "size" to true), props(cardTag))
    assertEquals(listOf(button), res(buttonTag))
    assertEquals(setOf("label"), props(buttonTag).keys)
    // A tag whose import has no matching declaration gives an empty props map.
    assertEquals(mapOf<String, Boolean>(), props(nope))
  }

  @Test
  fun `class component with three type arguments`() {
    val c = cls("Greeting", "React.Component", fn("render"),
      typeArguments = arrayOf(objType(f("title", "string")), objType(f("open", "boolean")), type("any")))
    assertEquals(mapOf("title" to "string"), typed(at(tag("Greeting"), c)))
    // With true this returns the second type argument, so only title is a prop while open is not.
    assertEquals("{open: boolean}", ReactPropTypesUtil.getClassComponentGenericType(c, true)?.typeText)
  }

  @Test
  fun `JSX file with propTypes and defaultProps`() {
    assertEquals(mapOf("title" to "string", "size" to "number?"),
      card("a.jsx", fn("Card", param("p")), JSDefinitionExpressionImpl("Card.defaultProps", obj(prop("size", lit("1"))))))
  }

  @Test
  fun `qualified tag`() {
    val input = fn("Input", param("p"))
    val member = prop("Input", input)
    val t = tag("Forms.Input")
    // The tag sits inside module M, next to a Forms object whose Input property holds the
    // function.
    TestProject().file("a.tsx", TypeScriptModuleImpl("M", variable("Forms", obj(member)), t))
    // The tag resolves to the object property Input, whereas resolveComponent steps on to the
    // function that property holds.
    assertEquals(listOf(member), res(t))
    assertEquals(listOf(input), jsx().resolveComponent(t).elements.toList())
  }

  @Test
  fun `intrinsic tag`() {
    val div = f("div", "any")
    // An intrinsic tag resolves to its field in JSX.IntrinsicElements, and with no such
    // declaration it resolves to nothing.
    assertEquals(listOf(div), res(at(tag("div"), TypeScriptModuleImpl("JSX", TypeScriptInterfaceImpl("IntrinsicElements", null, div)))))
    assertTrue(res(at(tag("div"))).isEmpty())
  }

  @Test
  fun `overloads chosen by attributes`() {
    val sized = tag("Button", attr("size", JSEmbeddedContentImpl(lit("1"))))
    val kind = tag("Button", attr("kind", lit("'a'")))
    val marked = tag("Button", attr("kind", lit("'a'")), attr("IntellijIdeaRulezzz"))
    val both = tag("Button", attr("kind", lit("'a'")), attr("size", lit("1")))
    val size = button(false, f("size", "number"))
    // Overloads of Button are declared, two of them with one typed parameter each and one with
    // none.
    TestProject().file("a.tsx", button(false, f("kind", "string"), f("label", "string")), size, button(true), sized, kind, marked, both)
    // size={1} picks the overload declaring size.
    assertEquals(listOf(size), res(sized))
    // no signature fits: the attributes choose among the overloads
    assertEquals(mapOf("kind" to false, "label" to false), props(kind))
    // The attribute IntellijIdeaRulezzz leaves the chosen props unchanged.
    assertEquals(props(kind), props(marked))
    // kind and size together give the props of both typed overloads, all three required.
    assertEquals(mapOf("kind" to false, "label" to false, "size" to false), props(both))
  }

  @Test
  fun `type service props while its flag is on`() {
    val t = at(tag("Svc"), fn("Svc", param("p", objType(f("c", "string")))))
    val p = TSType(null, listOf(sym("a", TSSymbolFlags.optional), sym("b")), listOf(), listOf())
    // The service type for Svc has one signature whose parameter p has symbols a, flagged
    // optional, and b.
    JSServicePoweredTypeEngineEvaluator.getInstance().register("Svc", TSType(null, listOf(), listOf(TSSignature(listOf(sym("p", t = p)), null)), listOf()))
    val flag = Registry.get("typescript.service.powered.types.for.react.props")
    flag.setValue(true)
    // While the flag is on, props come from the registered service type, and finally turns it off
    // again even if the assertion fails.
    try { assertEquals(mapOf("a" to true, "b" to false), props(t)) } finally { flag.setValue(false) }
    // With the flag off, the declared parameter type {c: string} applies.
    assertEquals(mapOf("c" to false), props(t))
  }

  @Test
  fun `getContext, resolveCall and getLibraries`() {
    val create = call("React.createClass", obj())
    val v = variable("Old", create)
    val foo = fn("Foo")
    val c = call("connect")
    val plain = call("connect")
    // The indexing data gives this connect call the user string alt.default.name = Foo.
    c.setIndexingData(JSElementIndexingData().addUserString("alt.default.name", "Foo"))
    TestProject().file("a.js", v, foo, c, ES6ExportDefaultAssignmentImpl(plain))
    // The implicit class element created from React.createClass maps back to the variable holding
    // that call.
    assertSame(v, jsx().getContext(JSLocalImplicitElementImpl("X", null, create, JSImplicitElement.Type.Class)))
    // resolveCall follows the indexed name to foo, while a connect call without that data resolves
    // to itself.
    assertEquals(listOf(foo), jsx().resolveCall(c))
    assertEquals(listOf(plain), jsx().resolveCall(plain))
    assertEquals(setOf(JSCorePredefinedLibrariesProvider.getReactLibraryFile()), jsx().libraries)
  }

  @Test
  fun `typed props kept if acceptable, else merged with propTypes`() {
    // Each case gives Card a typed props parameter plus propTypes whose size checker is the
    // unknown PropTypes.custom.
    fun card(path: String, vararg f: JSFieldImpl) = card(path, fn("Card", param("p", objType(*f))), size = "custom")
    // A typed title is kept as it is, and propTypes are not merged in.
    assertEquals(mapOf("title" to "any"), card("a.tsx", f("title", "any")))
    // With only children typed, the propTypes title and size are added, and size gets any from the
    // unknown checker.
    assertEquals(mapOf("children" to "any", "title" to "string", "size" to "any"), card("a.tsx", f("children", "any")))
    // In a .jsx file, propTypes set title to string and required, while size stays any and
    // optional.
    assertEquals(mapOf("title" to "string", "size" to "any?"), card("a.jsx", f("title", "any"), f("size?", "any")))
  }
}
