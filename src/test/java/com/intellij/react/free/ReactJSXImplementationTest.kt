/*
 * Resolves a Greeting tag in a .tsx file to its class component and reads its one prop, name, from
 * the base's type argument, which is the same tree ReactExample prints.
 */
package com.intellij.react.free

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ReactJSXImplementationTest {
  @Test
  fun `tag resolves to its class component and gives its props`() {
    val greeting = tag("Greeting", attr("name", lit("\"Ann\"")))
    val component = cls("Greeting", "React.Component", fn("render"), typeArguments = arrayOf(objType(field("name", type("string")))))
    TestProject().file("src/App.tsx", component, variable("app", greeting))

    assertEquals(listOf(component), jsx().resolveTagOrComponent(greeting).map { it.element })
    // name comes out required because the field has no "?".
    assertEquals(mapOf("name" to false), props(greeting))
  }
}
