package com.intellij.react.free

import com.intellij.lang.ecmascript6.psi.impl.ES6ImportDeclarationImpl
import com.intellij.lang.ecmascript6.psi.impl.ES6ImportSpecifierImpl
import com.intellij.lang.javascript.library.JSCorePredefinedLibrariesProvider.getReactLibraryFile
import com.intellij.lang.javascript.psi.ecma6.impl.TypeScriptModuleImpl
import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiUtilCore
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ReactJSXNamespaceTest {
  private val LIB = "library JSX.Element"

  private fun TestProject.json(name: String, text: String) = apply { root.createChild(name, text) }
  private fun TestProject.deps(deps: String) = json("package.json", """{"dependencies":{$deps}}""")
  /**
   * An empty module named JSX is enough to declare the namespace at that path.
   */
  private fun TestProject.ns(path: String) = apply { file(path, TypeScriptModuleImpl("JSX")) }

  private fun import() = ES6ImportDeclarationImpl("\"preact\"", ES6ImportSpecifierImpl("h"))

  private fun child(scope: PsiElement) = jsx().getJsxChildInstance(scope, "Element").let {
    // A type whose source element lies in the bundled React library file is reported as LIB, and
    // any other is reported by its type text.
    if (PsiUtilCore.getVirtualFile(it.source.sourceElement) == getReactLibraryFile()) LIB else it.typeText
  }

  /**
   * Returns jsxFactory and fragmentFactory for src/A.tsx with the given file text.
   */
  private fun info(p: TestProject, text: String = "") =
    jsx().calcNamespaceInfo(p.file("src/A.tsx", text = text)).let { listOf(it.jsxFactory, it.fragmentFactory) }

  private fun options(options: String) = TestProject().json("tsconfig.json", """{"compilerOptions":{$options}}""")

  @Test
  fun `namespace from pragma, tsconfig or framework`() {
    assertEquals(listOf("h", null), info(TestProject(), "/** @jsx h */"))
    val factory = """"jsxFactory":"React.createElement","jsxFragmentFactory":"React.Fragment""""
    // From jsxFactory React.createElement only the namespace React is kept, while the fragment
    // factory keeps its full text.
    assertEquals(listOf("React", "React.Fragment"), info(options(factory)))
    assertEquals(listOf("React", "F"), info(options(factory), "/** @jsxFrag F */"))
    assertEquals(listOf("Foo", null), info(options(""""reactNamespace":"Foo"""")))
    // A preact dependency alone gives h, a solid-js dependency gives nothing, and neither does an
    // empty project.
    assertEquals(listOf("h", null), info(TestProject().deps(""""preact":"10"""")))
    assertEquals(listOf(null, null), info(TestProject().deps(""""solid-js":"1"""")))
    assertEquals(listOf(null, null), info(TestProject()))
  }

  @Test
  fun `child type from the first source whose JSX namespace is declared`() {
    val p = TestProject().deps(""""preact":"10"""")
    val file = p.file("src/App.jsx", text = "/** @jsxImportSource preact */")
    // With no JSX namespace declared anywhere, the child type comes from the bundled library.
    assertEquals(LIB, child(file))
    p.ns("src/global.d.ts")
    assertEquals("JSX.Element", child(file))
    p.ns("node_modules/preact/index.d.ts")
    // The preact index now wins over the global namespace, and its type text quotes the module
    // with double quotes.
    assertEquals("import(\"preact\").JSX.Element", child(file))
    p.ns("node_modules/preact/jsx-runtime.d.ts")
    // The jsx-runtime file wins next, and its text uses single quotes.
    assertEquals("import('preact/jsx-runtime').JSX.Element", child(file))
    p.json("tsconfig.json", """{"compilerOptions":{"jsx":"react-jsxdev"}}""")
    // With jsx set to react-jsxdev and no jsx-dev-runtime file, the preact index is used again.
    assertEquals("import(\"preact\").JSX.Element", child(file))
    p.ns("node_modules/preact/jsx-dev-runtime.d.ts")
    assertEquals("import('preact/jsx-dev-runtime').JSX.Element", child(file))
    p.json("tsconfig.json", """{"compilerOptions":{"jsx":"react-jsxdev","jsxImportSource":"preact"}}""")
    assertEquals("import('preact/jsx-dev-runtime').JSX.Element", child(p.file("src/B.jsx")))
  }

  @Test
  fun `child type from the imported jsx factory, not a local one nor a framework in TypeScript`() {
    val p = TestProject().deps(""""preact":"10"""")
    val imported = p.file("src/A.tsx", import(), text = "/** @jsx h */")
    val frag = p.file("src/D.tsx", import(), text = "/** @jsx x @jsxFrag h */")
    val local = p.file("src/B.tsx", fn("h"), text = "/** @jsx h */")
    // Until preact declares a JSX namespace, the child type comes from the library.
    assertEquals(LIB, child(imported))
    p.ns("node_modules/preact/index.d.ts")
    assertEquals("import(\"preact\").JSX.Element", child(imported))
    // Here @jsxFrag names the imported h while @jsx names x, and the child type still comes from
    // preact.
    assertEquals("import(\"preact\").JSX.Element", child(frag))
    // preact's JSX is also global in the stand-in's index
    assertEquals("JSX.Element", child(local))
    assertEquals("JSX.Element", child(p.file("src/C.tsx")))
  }

  @Test
  fun `child type from React JSX with React 19`() {
    val p = TestProject().deps(""""react":"^19.0.0"""").ns("src/global.d.ts")
    val file = p.file("src/A.tsx")
    // With only a global JSX namespace and React 19, the library type is still used.
    assertEquals(LIB, child(file))
    p.file("src/react.d.ts", TypeScriptModuleImpl("React", TypeScriptModuleImpl("JSX")))
    // Once React declares an inner JSX namespace, the child type is React.JSX.Element.
    assertEquals("React.JSX.Element", child(file))
  }

  @Test
  fun `import React is required up to React 16 or without a version`() {
    val required = { p: TestProject -> jsx().isNamespaceImportRequired(p.file("src/A.jsx")) }
    // React ^16.14.0 requires the import and ^17.0.2 does not, and with no package.json it is
    // required.
    assertTrue(required(TestProject().deps(""""react":"^16.14.0"""")))
    assertFalse(required(TestProject().deps(""""react":"^17.0.2"""")))
    assertTrue(required(TestProject()))
  }
}
