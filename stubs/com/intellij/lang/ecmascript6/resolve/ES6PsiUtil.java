/* Stand-in for the host's ES6PsiUtil. */
package com.intellij.lang.ecmascript6.resolve;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.ecmascript6.psi.impl.*;
import com.intellij.lang.javascript.*;
import com.intellij.lang.javascript.frameworks.modules.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.util.*;
import com.intellij.lang.typescript.modules.*;
import com.intellij.openapi.util.text.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.util.*;
import com.intellij.util.containers.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class ES6PsiUtil {
  private static final List<String> MODULE_ENDINGS = List.of(".tsx", ".ts", ".jsx", ".js", "/index.tsx", "/index.ts", "/index.jsx", "/index.js");

  /** The file of the element when it imports or exports, so is an ES6 module. */
  public static @Nullable PsiElement findExternalModule(@NotNull PsiElement element) {
    PsiFile file = element.getContainingFile();
    return file != null && Arrays.stream(file.getChildren()).anyMatch(it -> it instanceof ES6ImportExportDeclaration || it instanceof JSExportAssignment)
           ? file : null;
  }

  /**
   * What an import stands for: the module's default export, or its top-level declarations of the imported name, which the
   * stand-in takes as its exports. Any other element, or an import whose module or name is not found, stands for itself.
   */
  public static @NotNull List<PsiElement> resolveImport(@NotNull PsiElement element) {
    ES6ImportExportDeclaration declaration = element instanceof ES6ImportExportDeclarationPart part ? part.getDeclaration() : null;
    String module = declaration != null && declaration.getFromClause() != null ? declaration.getFromClause().getReferenceText() : null;
    PsiFile file = module != null ? findModule(element, StringUtil.unquoteString(module)) : null;
    List<PsiElement> result = file == null ? List.of()
      : element instanceof ES6ImportedBindingImpl
        ? Arrays.stream(file.getChildren()).filter(ES6ExportDefaultAssignment.class::isInstance).map(it -> it.getChildren()[0]).toList()
        : JSStubBasedPsiTreeUtil.findLocalDeclarations(Objects.requireNonNull(((JSNamedElement)element).getName()), file);
    return result.isEmpty() ? List.of(element) : result;
  }

  /** A path is taken from the importing file's folder, a package name is found under node_modules. */
  private static @Nullable PsiFile findModule(@NotNull PsiElement place, @NotNull String name) {
    if (!name.startsWith(".")) {
      JSPackageJsonMappingContributorBase contributor =
        DialectDetector.isTypeScript(place) ? new TypeScriptModuleReferenceContributor() : new JSDefaultModuleReferenceContributor();
      return (PsiFile)ContainerUtil.getFirstItem(contributor.resolveReferences(place, name));
    }
    VirtualFile folder = Objects.requireNonNull(PsiUtilCore.getVirtualFile(place)).getParent();
    for (String ending : MODULE_ENDINGS) {
      VirtualFile file = folder != null ? folder.findFileByRelativePath(name + ending) : null;
      if (file != null) return place.getManager().findFile(file);
    }
    return null;
  }
}
