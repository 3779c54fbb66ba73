/*
 * Covers three module-related extensions, each the single one of its extension point. The first is
 * the dynamic-context offset that skips the %PUBLIC_URL% placeholder. The second is the module
 * reference contributor, which maps the react specifier to the bundled React library unless typed
 * declarations are installed. The third is the import candidates factory, which offers
 * default-exported components.
 */
package com.intellij.react.free

import com.intellij.lang.ecmascript6.psi.impl.*
import com.intellij.lang.javascript.library.JSCorePredefinedLibrariesProvider.getReactLibraryFile
import com.intellij.lang.javascript.modules.JSImportPlaceInfo
import com.intellij.lang.javascript.modules.JSModuleDescriptor
import com.intellij.lang.javascript.modules.imports.JSImportCandidate
import com.intellij.lang.javascript.modules.imports.JSSimpleImportDescriptor
import com.intellij.lang.javascript.modules.imports.providers.JSImportCandidatesProvider.CandidatesFactory
import com.intellij.lang.javascript.psi.resolve.JSModuleReferenceContributor
import com.intellij.lang.javascript.psi.stubs.JSExportDefaultReactComponentIndex
import com.intellij.openapi.paths.DynamicContextProvider
import com.intellij.psi.PsiElement
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ReactModulesTest {
  private val modules = JSModuleReferenceContributor.EP_NAME.extensionList.single()
  private val factory = CandidatesFactory.EP_NAME.extensionList.single()

  @Test
  fun `public url placeholder is skipped only at the offset`() {
    val provider = DynamicContextProvider.EP_NAME.extensionList.single()
    // "%PUBLIC_URL%" is 12 characters long, so at offset 0 the placeholder is skipped to 12, while
    // any other offset, or null text, is returned unchanged.
    assertEquals(12, provider.getOffset(null, 0, "%PUBLIC_URL%/logo.png"))
    assertEquals(3, provider.getOffset(null, 3, "%PUBLIC_URL%/logo.png"))
    assertEquals(5, provider.getOffset(null, 5, null))
  }

  @Test
  fun `react specifier resolves to the bundled library unless typed declarations are installed`() {
    val p = TestProject()
    val js = lit("'react'")
    val ts = lit("'react'")
    p.file("src/a.js", variable("a", js))
    p.file("src/b.ts", variable("b", ts))
    // lib is the PSI file of the bundled React library, the expected resolve target.
    val lib = listOf(p.project.findFile(getReactLibraryFile()))
    // Resolves every reference the contributor creates for name at offset 0 of host.
    fun refs(host: PsiElement, name: String = "react") = modules.getAllReferences(name, host, 0, null).map { it.resolve() }

    assertEquals(lib, refs(js))
    assertEquals(listOf<Any>(), refs(js, "react-dom"))
    p.file("node_modules/react/index.js")
    // An installed react package without typings still resolves to the bundled library, from .js
    // and .ts alike.
    assertEquals(lib, refs(js))
    assertEquals(lib, refs(ts))
    p.file("node_modules/@types/react/index.d.ts")
    // Once @types/react is installed, the .ts host gets no reference resolving to anything.
    assertEquals(listOf<Any>(), refs(ts))
  }

  @Test
  fun `flow files get no reference and bundled library imports are written as react`() {
    val p = TestProject()
    val flow = lit("'react'")
    val plain = lit("'react'")
    // The // @flow text marks f.js as a Flow file.
    p.file("f.js", variable("f", flow), text = "// @flow")
    val file = p.file("a.js", variable("a", plain)).virtualFile
    assertFalse(modules.isApplicable(flow))
    assertTrue(modules.isApplicable(plain))

    val base = JSSimpleImportDescriptor(JSModuleDescriptor("./react.d.ts"), "React")
    // For an import of the bundled library file, one extra descriptor is made.
    val descriptor = modules.getAdditionalDescriptors(JSImportPathConfiguration(plain, getReactLibraryFile()), base)
      .single() as JSSimpleImportDescriptor
    // The extra descriptor imports React from "react" instead of the library's own path.
    assertEquals("react" to "React", descriptor.moduleDescriptor.moduleName to descriptor.importedName)
    // For an ordinary file there are no extra descriptors.
    assertEquals(listOf<Any>(), modules.getAdditionalDescriptors(JSImportPathConfiguration(plain, file), base))
  }

  @Test
  fun `default exported components are offered once from files in scope`() {
    val p = TestProject()
    val place = ref("Button")
    val spec = ES6ImportSpecifierImpl("Button")
    val export = ES6ExportDefaultAssignmentImpl(fn("Button"))
    // App.js both asks for Button and default-exports its own Button, and it imports from ./Button
    // through spec.
    p.file("src/App.js", variable("app", place), ES6ImportDeclarationImpl("\"./Button\"", spec), ES6ExportDefaultAssignmentImpl(fn("Button")))
    p.file("src/Button.js", export)
    p.file("node_modules/ui/Button.js", ES6ExportDefaultAssignmentImpl(fn("Button")))
    p.file("node_modules/ui/Card.js", ES6ExportDefaultAssignmentImpl(fn("Card")))
    // the index may give one element twice
    p.project.index(JSExportDefaultReactComponentIndex.KEY, "Button", export)

    // An import specifier place gets no provider.
    assertNull(factory.createProvider(JSImportPlaceInfo(spec)))
    val provider = factory.createProvider(JSImportPlaceInfo(place))!!
    val candidates = mutableListOf<JSImportCandidate>()
    provider.processCandidates("Button", candidates::add)
    // Only the Button from src/Button.js is offered, not the requesting file's own export nor the
    // one under node_modules, and it is offered once despite the index holding it twice.
    assertEquals(listOf(JSImportCandidate("Button", export)), candidates)
    provider.processCandidates("Card", candidates::add)
    // Card, found only under node_modules, adds no candidate.
    assertEquals(1, candidates.size)
    val names = mutableListOf<String>()
    provider.collectNames(names::add)
    // Names are still collected from every default export, including Card under node_modules.
    assertEquals(listOf("Button", "Card"), names)
  }
}
