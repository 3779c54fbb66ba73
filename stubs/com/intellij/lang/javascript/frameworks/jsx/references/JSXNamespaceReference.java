/* Stand-in for the host's JSXNamespaceReference. */
package com.intellij.lang.javascript.frameworks.jsx.references;

import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.lang.javascript.psi.util.*;
import com.intellij.psi.*;
import com.intellij.psi.xml.*;
import com.intellij.util.containers.*;
import org.jetbrains.annotations.*;

public class JSXNamespaceReference implements PsiReference {
  private final XmlTag myTag;
  private final String myQualifier;

  public JSXNamespaceReference(@NotNull XmlTag tag, @NotNull String qualifier) {
    myTag = tag;
    myQualifier = qualifier;
  }

  @Override
  public @NotNull PsiElement getElement() {
    return myTag;
  }

  /** A local declaration of the name, else the declaration of the qualified name in the index. */
  @Override
  public @Nullable PsiElement resolve() {
    PsiElement local = JSStubBasedPsiTreeUtil.resolveLocally(myQualifier, myTag);
    if (local != null) return local;
    return ContainerUtil.getFirstItem(JSClassResolver.getInstance().findElementsByQNameIncludingImplicit(myQualifier, myTag.getResolveScope()));
  }
}
