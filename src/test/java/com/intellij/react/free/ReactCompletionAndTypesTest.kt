/*
 * Checks three extensions, each taken as the single one registered for its extension point: the
 * completion place filter, the framework handler's expected types and the HTML attribute value
 * provider. It also checks the static rules in ReactFilterProvider. Each test builds PSI with the
 * ReactTestUtil builders, places it in a TestProject file and then queries an element of that
 * file.
 */
package com.intellij.react.free

import com.intellij.html.impl.providers.HtmlAttributeValueProvider
import com.intellij.lang.ecmascript6.psi.impl.*
import com.intellij.lang.javascript.frameworks.JSFrameworkSpecificHandler
import com.intellij.lang.javascript.psi.*
import com.intellij.lang.javascript.psi.JSExpectedTypeKind.*
import com.intellij.lang.javascript.psi.ecma6.JSTypeDeclaration
import com.intellij.lang.javascript.psi.ecma6.impl.*
import com.intellij.lang.javascript.psi.ecmal4.*
import com.intellij.lang.javascript.psi.impl.*
import com.intellij.lang.javascript.psi.resolve.JSCompletionPlaceFilterProvider
import com.intellij.lang.javascript.psi.types.JSWidenType
import com.intellij.psi.PsiElement
import com.intellij.psi.xml.XmlTag
import com.intellij.react.free.ReactFilterProvider.*
import com.intellij.util.ThreeState.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ReactCompletionAndTypesTest {
  /**
   * single() fails the test unless exactly one provider is registered, and forPlace may return
   * null, meaning no filter applies at that place.
   */
  private fun filter(e: PsiElement) = JSCompletionPlaceFilterProvider.EP_NAME.extensionList.single().forPlace(e)
  /**
   * The element's parent is passed as the second argument, and only the type text is returned, or
   * null when no expected type is found.
   */
  private fun expected(e: PsiElement, k: JSExpectedTypeKind = EXPECTED) =
    JSFrameworkSpecificHandler.EP_NAME.extensionList.single().findExpectedType(e, e.parent, k)?.typeText
  /**
   * The default name checked serves the value-less boolean attribute test.
   */
  private fun value(tag: XmlTag, n: String = "checked") = HtmlAttributeValueProvider.EP_NAME.extensionList.single().getCustomAttributeValue(tag, n)
  /**
   * Wraps an expression as embedded content, the form a braced JSX value takes.
   */
  private fun embed(e: JSExpression) = JSEmbeddedContentImpl(e)
  /**
   * Builds a first parameter named props whose type is an object type with the given fields.
   */
  private fun props(vararg f: JSField) = param("props", objType(*f))
  private fun iface(n: String) = TypeScriptInterfaceImpl(n, null)

  @Test
  fun `completion filter`() {
    val inJsx = ref("x")
    val outside = ref("y")
    val anon = fn(null)
    val spec = ES6ImportSpecifierImpl("h")
    // These must be accepted: a class based on React.Component, a class whose base Base itself
    // extends PureComponent, a function with a props parameter, an anonymous default export, and
    // variables holding a function or a tag. The import specifier must be accepted too.
    val yes = listOf<JSPsiElementBase>(cls("A", "React.Component"), cls("B", "Base"), fn("Button", param("props")), anon,
      variable("Item", fn(null, param("props"))), variable("el", tag("li")), spec)
    // These must be rejected: a class without a base, a class extending it, a function whose
    // parameter is not props, a number variable, a namespace, and an anonymous function that is
    // not exported.
    val no = listOf<JSPsiElementBase>(cls("MyComponent", null), cls("D", "MyComponent"), fn("helper", param("a")), variable("count", lit("1"), type("number")),
      TypeScriptModuleImpl("NS"), fn(null))
    val p = TestProject()
    p.file("src/react.d.ts", cls("PureComponent", null))
    // anon and spec are removed from the spread because they already sit inside the default export
    // and the import declaration, and every other candidate becomes a top-level child.
    p.file("src/App.tsx", cls("Base", "PureComponent"), tag("div", embed(inJsx)), variable("v", outside),
      ES6ExportDefaultAssignmentImpl(anon), ES6ImportDeclarationImpl("\"m\"", spec), *(yes - anon - spec + no).toTypedArray())

    // A reference outside any JSX tag gets no filter.
    assertNull(filter(outside))
    val f = filter(inJsx)!!
    // filter keeps the order of yes + no, so this equality also proves that every element of no is
    // rejected.
    assertEquals(yes, (yes + no).filter { f.isAcceptable(it) })
  }

  @Test
  fun `filter rules`() {
    fun acc(b: String?) = isAcceptableClassComponent(cls("C", b))
    // Traced per base: React.X, a.PureComponent and Component give YES, the unknown Base and the
    // leading-dot .Component give UNSURE, and no base gives NO.
    assertEquals(listOf(YES, YES, YES, UNSURE, UNSURE, NO), listOf("React.X", "a.PureComponent", "Component", "Base", ".Component", null).map(::acc))
    // An interface gives NO even when it extends Component.
    assertEquals(NO, isAcceptableClassComponent(TypeScriptInterfaceImpl("I", JSReferenceList(JSReferenceListMember("Component")))))

    // Expected per type: null, string and the named Props type are compatible, number and a
    // widened number literal are not, and a widened string literal is.
    assertEquals(listOf(true, true, true, false, false, true),
      listOf(null, type("string"), type("Props"), type("number"), JSWidenType(lit("1").jsType!!), JSWidenType(lit("'s'").jsType!!))
        .map { isCompatibleComponentType(it) })

    // Builds a function F with return type r, or none when r is null, and n parameters named p0,
    // p1 and so on.
    fun sig(r: String?, n: Int) = isFunctionComponentBySignature(JSFunctionImpl("F", r?.let(::type), *Array(n) { param("p$it") }))
    // A JSX.Element return with two parameters passes, three parameters with no return type fail,
    // and a number return with none fails.
    assertEquals(listOf(true, false, false), listOf(sig("JSX.Element", 2), sig(null, 3), sig("number", 0)))
    // signature checked under a component name only
    fun big(n: String) = isReactComponent(variable(n, fn(null, param("a"), param("b"), param("c"))))
    // With the same three-parameter arrow function, Big is rejected and big is accepted.
    assertEquals(listOf(false, true), listOf(big("Big"), big("big")))
  }

  @Test
  fun `defaultProps type`() {
    // By default this builds C.tsx with class C extends React.Component<P> holding an untyped
    // static defaultProps field, and it returns the expected type of that field's object literal.
    fun dp(n: String = "static defaultProps", t: JSTypeDeclaration? = null, f: String = "C.tsx", b: String = "React.Component", k: JSExpectedTypeKind = EXPECTED): String? {
      val o = obj()
      TestProject().file(f, cls("C", b, field(n, t, o), typeArguments = arrayOf(type("P"))))
      return expected(o, k)
    }
    // The expected type is the base's type argument P.
    assertEquals("P", dp())
    // Each case changes one default and gets null: an explicit type Q, the TYPE_CHECKING kind, a
    // non-static field, another static name, the base .Component, and a .ts file.
    assertEquals(List(6) { null }, listOf(dp(t = type("Q")), dp(k = TYPE_CHECKING), dp("defaultProps"), dp("static x"), dp(b = ".Component"), dp(f = "C.ts")))
  }

  /**
   * strict adds a tsconfig.json with strictNullChecks and declares style interfaces in the React
   * and __React modules.
   */
  private fun ui(strict: Boolean): List<String?> {
    val p = TestProject()
    if (strict) {
      p.root.createChild("tsconfig.json", """{"compilerOptions": {"strictNullChecks": true}}""")
      p.file("styles.d.ts", TypeScriptModuleImpl("React", iface("ImageStyle"), iface("TextStyle")), TypeScriptModuleImpl("__React", iface("ScrollViewStyle")))
    }
    // a is the title value, c is the children attribute value, b is a body child, s is a
    // StyleSheet.create entry, and o is an entry of an unrelated object.
    val (a, c, b, s, o) = List(5) { obj() }
    p.file("App.tsx", fn("Panel", props(field("title?", type("string")), field("children", type("React.ReactNode")))),
      variable("v", tag("Panel", attr("title", embed(a)), attr("children", embed(c)), embed(b))),
      variable("st", call("StyleSheet.create", obj(prop("box", s)))), variable("o", obj(prop("k", o))))
    // Returns six results: the four EXPECTED types of a, c, b and s, then s under TYPE_CHECKING,
    // then o.
    return listOf(a, c, b, s).map { expected(it) } + expected(s, TYPE_CHECKING) + expected(o)
  }

  @Test
  fun `attribute, body and style types`() {
    assertEquals(listOf("string", "React.ReactNode", "React.ReactNode", null, null, null), ui(false))
    // Under strictNullChecks the optional title widens to string | undefined, and the style entry
    // gets the union of the declared style interfaces, while TYPE_CHECKING and the unrelated
    // object stay null in both modes.
    assertEquals(listOf("string | undefined", "React.ReactNode", "React.ReactNode", "React.ImageStyle | __React.ScrollViewStyle | React.TextStyle", null, null), ui(true))
  }

  @Test
  fun `value-less boolean attribute`() {
    // Both attributes carry no value, and x matches no prop of Check.
    val bool = tag("Check", attr("checked"), attr("x"))
    val str = tag("Label", attr("checked"))
    val v = embed(lit("true"))
    val valued = tag("Check", attr("checked", v))
    TestProject().file("App.tsx", fn("Check", props(field("checked?", type("boolean")))), fn("Label", props(field("checked", type("string")))),
      variable("a", bool), variable("b", str), variable("c", valued))
    // A value-less checked on a component whose checked prop is an optional boolean gives back the
    // attribute itself as its value.
    assertSame(bool.getAttribute("checked"), value(bool))
    // The same attribute is not given a value when the prop is a string.
    assertNull(value(str))
    assertNull(value(bool, "x"))
    // With an explicit value, the provider returns that embedded expression itself.
    assertSame(v, value(valued))
  }
}
