/* Stand-in for the host's JSXXmlExtension. */
package com.intellij.lang.javascript.frameworks.jsx;

import com.intellij.lang.javascript.frameworks.jsx.references.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.psi.*;
import com.intellij.psi.search.*;
import com.intellij.psi.xml.*;
import com.intellij.xml.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSXXmlExtension {
  public static boolean hasQualifiedName(@NotNull XmlTag tag) {
    return tag.getName().contains(".");
  }

  public static @Nullable JSXNamespaceReference getQualifierReference(@NotNull XmlTag tag) {
    String name = tag.getName();
    return name.contains(".") ? new JSXNamespaceReference(tag, name.substring(0, name.lastIndexOf('.'))) : null;
  }

  /** A variable or property initialized with a function, class or call stands for that initializer, unless its type is written. */
  public static @NotNull Collection<PsiElement> expandElements(@Nullable PsiElement element, boolean includeSelf) {
    if (element == null) return List.of();
    boolean typed = element instanceof JSTypeDeclarationOwner owner && owner.getTypeElement() != null;
    JSExpression initializer = element instanceof JSInitializerOwner owner && !typed ? owner.getInitializerOrStub() : null;
    if (initializer instanceof JSFunction || initializer instanceof JSClass || initializer instanceof JSCallExpression) {
      return includeSelf ? List.of(element, initializer) : List.of(initializer);
    }
    return List.of(element);
  }

  public static @Nullable GlobalSearchScope getResolveScopeForIndexProcessing(@NotNull XmlTag tag, boolean qualified) {
    return tag.getResolveScope();
  }

  public static @Nullable JSType getPropType(@NotNull JSPsiElementBase element) {
    return JSTypeUtils.getTypeOfElement(element);
  }

  public static @Nullable JSType getType(@NotNull XmlAttributeDescriptor descriptor) {
    return descriptor instanceof JSXAttributeDescriptor jsx ? jsx.getValueType() : null;
  }
}
