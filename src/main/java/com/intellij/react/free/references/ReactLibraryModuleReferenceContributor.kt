/*
 * Resolves the module name "react" to the bundled React library file and makes imports of that
 * file use the module name "react". getAllReferences first checks the text. It then asks the
 * package.json mapping whether "react" already resolves to TypeScript elements, and only if it
 * does not does it build a reference that resolves to the bundled file. isApplicable turns the
 * contributor off for files that use Flow's predefined library.
 */
package com.intellij.react.free.references

import com.intellij.lang.ecmascript6.psi.impl.JSImportPathConfiguration
import com.intellij.lang.javascript.DialectDetector
import com.intellij.lang.javascript.flow.FlowJSResolveScopeProvider
import com.intellij.lang.javascript.frameworks.modules.JSDefaultModuleReferenceContributor
import com.intellij.lang.javascript.frameworks.modules.JSPackageJsonMappingContributorBase
import com.intellij.lang.javascript.library.JSCorePredefinedLibrariesProvider
import com.intellij.lang.javascript.modules.JSModuleDescriptorFactory
import com.intellij.lang.javascript.modules.imports.JSImportDescriptor
import com.intellij.lang.javascript.modules.imports.JSImportedElementDescriptor
import com.intellij.lang.javascript.modules.imports.JSSimpleImportDescriptor
import com.intellij.lang.javascript.psi.resolve.JSModuleReferenceContributor
import com.intellij.lang.javascript.psi.resolve.JSResolveResult
import com.intellij.javascript.JSModuleBaseReference
import com.intellij.lang.javascript.frameworks.modules.JSResolvableModuleReference
import com.intellij.lang.typescript.modules.TypeScriptModuleReferenceContributor
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiReference
import com.intellij.psi.PsiReferenceProvider
import com.intellij.psi.ResolveResult

class ReactLibraryModuleReferenceContributor : JSModuleReferenceContributor {
  override fun getAllReferences(unquotedRefText: String, host: PsiElement, offset: Int, provider: PsiReferenceProvider?): Array<PsiReference> {
    // Any other module name gets no references.
    if ("react" != unquotedRefText) return emptyArray()

    val react: VirtualFile = JSCorePredefinedLibrariesProvider.getReactLibraryFile()
    if (!isLibraryResolveEnabled(unquotedRefText, host)) {
      return emptyArray()
    }
    // The reference covers the host from the given offset and resolves by looking up the PSI file
    // of the bundled library.
    return arrayOf<PsiReference>(
      object : JSResolvableModuleReference(host, unquotedRefText, offset) {
        override fun doResolve(element: PsiElement): Array<ResolveResult?> {
          val file = element.manager.findFile(react)
          return arrayOf(JSResolveResult(file))
        }

        // Ranks with the weight of the default module type.
        override fun getWeight(): Int {
          return JSModuleBaseReference.ModuleTypes.DEFAULT.weight()
        }

        // Rename leaves the host untouched, so renaming the target does not rewrite the "react"
        // text.
        override fun handleElementRename(newElementName: String): PsiElement {
          return element
        }
      })
  }

  private fun isLibraryResolveEnabled(unquotedRefText: String, host: PsiElement): Boolean {
    // TypeScript hosts use the TypeScript contributor, and all other hosts use the default one.
    val moduleReferenceContributor: JSPackageJsonMappingContributorBase = if (DialectDetector.isTypeScript(host)) TypeScriptModuleReferenceContributor() else JSDefaultModuleReferenceContributor()
    val simpleElements: Collection<PsiElement> = moduleReferenceContributor.resolveReferences(host, unquotedRefText)
    // When the mapping finds nothing, the bundled library is used.
    if (simpleElements.isEmpty()) {
      return true
    }

    for (element in simpleElements) {
      // Any resolved element in a TypeScript dialect disables the bundled library so that element
      // wins; results that are only JavaScript still allow it.
      if (DialectDetector.isTypeScript(element)) {
        return false
      }
    }
    return true
  }

  override fun isApplicable(host: PsiElement): Boolean {
    return !FlowJSResolveScopeProvider.useFlowPredefinedLibrary(host.containingFile)
  }

  override fun getAdditionalDescriptors(configuration: JSImportPathConfiguration,
                                        baseDescriptor: JSImportDescriptor): List<JSImportDescriptor> {
    // Only imports of the bundled library file get an extra descriptor naming the module "react";
    // baseDescriptor must then be a JSImportedElementDescriptor, because the cast throws
    // otherwise.
    return if (configuration.fileToImport == JSCorePredefinedLibrariesProvider.getReactLibraryFile()) listOf<JSImportDescriptor>(
      JSSimpleImportDescriptor(JSModuleDescriptorFactory.createModuleDescriptor("react", configuration.fileToImport, configuration.place), baseDescriptor as JSImportedElementDescriptor)
    ) else emptyList<JSImportDescriptor>()
  }
}
