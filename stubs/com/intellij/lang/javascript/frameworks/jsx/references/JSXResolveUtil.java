/* Stand-in for the host's JSXResolveUtil: resolves the names that JSX tags use. */
package com.intellij.lang.javascript.frameworks.jsx.references;

import com.intellij.lang.ecmascript6.resolve.*;
import com.intellij.lang.javascript.frameworks.jsx.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.lang.javascript.psi.util.*;
import com.intellij.psi.*;
import com.intellij.psi.util.*;
import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSXResolveUtil {
  /** Components start with a capital letter or are qualified; intrinsic elements such as div are neither. */
  public static boolean isComponentName(@Nullable String name) {
    return name != null && !name.isEmpty() && (Character.isUpperCase(name.charAt(0)) || name.contains("."));
  }

  public static boolean isJSXContextPlace(@NotNull PsiElement place) {
    return PsiTreeUtil.getParentOfType(place, JSXmlLiteralExpression.class, false) != null;
  }

  /** The local declarations of the name, an import standing for what it imports, else its declarations in the index. */
  public static ResolveResult @NotNull [] resolveTopLevelName(@NotNull XmlTag tag, @NotNull String name) {
    Collection<? extends PsiElement> elements =
      JSStubBasedPsiTreeUtil.findLocalDeclarations(name, tag).stream().flatMap(it -> ES6PsiUtil.resolveImport(it).stream()).toList();
    if (elements.isEmpty()) elements = JSClassResolver.getInstance().findElementsByQNameIncludingImplicit(name, tag.getResolveScope());
    return JSResolveResult.toResolveResults(elements);
  }

  public static @NotNull Collection<PsiElement> expandReferenceElements(@NotNull XmlTag tag, @NotNull JSXNamespaceReference reference) {
    return JSXXmlExtension.expandElements(reference.resolve(), true);
  }

  /** The members of that name of the object literals, namespaces and classes that the qualifier stands for. */
  public static ResolveResult @NotNull [] resolveNestedName(@NotNull XmlTag tag, @NotNull String name,
                                                           @NotNull Collection<PsiElement> elements, @NotNull JSXNamespaceReference reference) {
    List<PsiElement> result = new ArrayList<>();
    for (PsiElement element : elements) {
      PsiElement initializer = element instanceof JSInitializerOwner owner ? owner.getInitializerOrStub() : element;
      PsiElement[] members = initializer instanceof JSObjectLiteralExpression literal ? literal.getProperties()
                           : initializer instanceof TypeScriptModule || initializer instanceof JSClass ? initializer.getChildren()
                           : PsiElement.EMPTY_ARRAY;
      for (PsiElement member : members) {
        if (member instanceof JSNamedElement named && name.equals(named.getName())) result.add(member);
      }
    }
    return JSResolveResult.toResolveResults(result);
  }
}
