/*
 * Checks ReactPropTypesUtil's mapping between PropTypes checkers and JS types in both directions.
 * Writing Card.propTypes into a Card.jsx file gives each entry one implicit element, whose type
 * and optional flag props() renders as a map string. toPropType goes from a JSType back to
 * PropTypes source text. substitutePropTypesPropDeclaration maps a propTypes or defaultProps entry
 * to the element that declares that prop.
 */
package com.intellij.react.free

import com.intellij.lang.javascript.psi.JSType
import com.intellij.lang.javascript.psi.impl.*
import com.intellij.lang.javascript.psi.resolve.JSClassResolver
import com.intellij.lang.javascript.psi.stubs.impl.JSImplicitElementImpl
import com.intellij.lang.javascript.psi.types.*
import com.intellij.lang.javascript.psi.types.recordImpl.PropertySignatureImpl
import com.intellij.react.free.ReactPropTypesUtil.substitutePropTypesPropDeclaration as sub
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ReactPropTypesTest {
  private val e = JSTypeSource.EMPTY
  private fun def(name: String, vararg p: JSPropertyImpl) = JSDefinitionExpressionImpl(name, obj(*p))
  /**
   * Splits at the first space, so "a string.isRequired" becomes prop a with the value
   * PropTypes.string.isRequired.
   */
  private fun pt(s: String) = prop(s.substringBefore(' '), ref("PropTypes." + s.substringAfter(' ')))
  /**
   * Every file declares a function Card with a props parameter before the given children.
   */
  private fun file(vararg c: JSElementImpl) = TestProject().file("src/Card.jsx", fn("Card", param("props")), *c)

  /** Card.propTypes entries to their element's type, "?" if optional. */
  private fun props(vararg p: JSPropertyImpl): String {
    // The file is built before the entries' indexing data is read, and each entry must then hold
    // exactly one implicit element.
    file(def("Card.propTypes", *p))
    return p.associate {
      val el = it.indexingData!!.implicitElements!!.single() as JSImplicitElementImpl
      it.name!! to el.jsType.toString() + if (el.isOptional) "?" else ""
    }.toString()
  }

  private fun t(name: String) = JSNamedTypeFactory.createType(name, e, JSContext.INSTANCE)
  private fun rec(vararg m: Pair<String, JSType>) = JSRecordTypeImpl(e, m.map { PropertySignatureImpl(it.first, it.second, false, false) })
  /**
   * Converts a type to checker text under the namespace name PropTypes, with a literal as the
   * context element.
   */
  private fun pt(type: JSType?) = ReactPropTypesUtil.toPropType("PropTypes", type, lit("1"))

  @Test
  fun `propTypes entries become props elements`() {
    // Only isRequired makes a prop required. func becomes () => any, oneOf of literals becomes
    // their union, shape keeps the required flags of its own entries, and element becomes any.
    assertEquals("{a=string, b=number?, c=boolean?, d=() => any?, e=Object?, f=Date?, g='s' | 'm'?, h=number[]?, i={x: number, y?: number}?, j=any?}",
                 props(pt("a string.isRequired"), pt("b number"), pt("c bool"), pt("d func"), pt("e object"),
                       prop("f", call("PropTypes.instanceOf", ref("Date"))),
                       prop("g", call("PropTypes.oneOf", JSArrayLiteralExpressionImpl(lit("'s'"), lit("'m'")))),
                       prop("h", call("PropTypes.arrayOf", ref("PropTypes.number"))),
                       prop("i", call("PropTypes.shape", obj(pt("x number.isRequired"), pt("y number")))), pt("j element")))
  }

  @Test
  fun `other checker forms give any and keep isRequired`() {
    // Unknown or malformed checkers give any: node, instanceOf with a string, shape of a
    // reference, arrayOf with no argument, and a call of a call. oneOf keeps only its literal 's',
    // and an entry with no value gets null.
    assertEquals("{a=any, b=any?, c=any?, d='s'?, e=any?, f=any?, g=null?}",
                 props(pt("a node.isRequired"), prop("b", call("PropTypes.instanceOf", lit("'D'"))), prop("c", call("PropTypes.shape", ref("s"))),
                       prop("d", call("PropTypes.oneOf", JSArrayLiteralExpressionImpl(lit("'s'"), ref("M")))),
                       prop("e", call("PropTypes.arrayOf")), prop("f", JSCallExpressionImpl(call("make"))), prop("g", null)))
  }

  @Test
  fun `types to PropTypes text`() {
    val f = JSNamedTypeFactory.createFunctionType(e)
    // Traced pairwise: boolean gives bool, a function type gives func, a record gives
    // shape({x:PropTypes.number}) without spaces, JSX.Element gives element, ReactNode gives node,
    // and both Date and null give any.
    assertEquals("string number bool func shape({x:PropTypes.number}) arrayOf(PropTypes.number) element node any any".split(" ")
                   .map { "PropTypes.$it" },
                 listOf(t("string"), t("number"), t("boolean"), f, rec("x" to t("number")), JSArrayTypeImpl(t("number"), e),
                        t("JSX.Element"), t("ReactNode"), t("Date"), null).map(::pt))
    // A union that contains a function type gives func.
    assertEquals("PropTypes.func", pt(JSCompositeTypeFactory.createUnionType(e, listOf(t("string"), f))))
    // The widened record is unwrapped, and its array-of-function member nests as
    // arrayOf(PropTypes.func).
    assertEquals("PropTypes.shape({f:PropTypes.arrayOf(PropTypes.func)})",
                 pt(JSWidenType(rec("f" to JSArrayTypeImpl(f, e)))))
  }

  @Test
  fun `propTypes and defaultProps entries map to props elements`() {
    val title = pt("title string")
    val size = pt("size number")
    val ds = prop("size", lit("1"))
    val o = prop("o", lit("2"))
    val pl = prop("title", lit("1"))
    val top = pt("title string")
    // Besides Card.props, propTypes and defaultProps, the file holds a style object and a
    // top-level propTypes variable that merely look like prop declarations.
    val f = file(def("Card.props", prop("size", lit("0"))), def("Card.propTypes", title, size), def("Card.defaultProps", ds, o),
                 variable("style", obj(pl)), variable("propTypes", obj(top)))
    // A propTypes entry maps to the element found under the qualified name Card.props.title in the
    // file's resolve scope.
    assertSame(JSClassResolver.getInstance().findElementsByQNameIncludingImplicit("Card.props.title", f.resolveScope).single(), sub(title))
    // A defaultProps entry maps to the implicit element of the propTypes entry with the same name.
    assertSame(size.indexingData!!.implicitElements!!.single(), sub(ds))
    // Each of the three must give null: o has no propTypes entry, pl belongs to style, and top
    // belongs to a plain variable.
    assertNull(sub(o) ?: sub(pl) ?: sub(top))
    assertFalse(ReactPropTypesUtil.isNamespaceMember(top, "propTypes"))
  }
}
