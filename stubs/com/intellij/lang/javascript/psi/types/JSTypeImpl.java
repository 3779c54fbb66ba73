/* Stand-in for the host's JSTypeImpl. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSTypeImpl extends JSNamedType implements JSResolvableType {
  public JSTypeImpl(@NotNull String name, @NotNull JSTypeSource source) {
    super(name, source);
  }

  @Override
  public @NotNull Collection<PsiElement> getDeclarations() {
    PsiElement element = getSource().getSourceElement();
    if (element == null) return List.of();
    return new ArrayList<>(JSClassResolver.getInstance().findElementsByQNameIncludingImplicit(getTypeText(), element.getResolveScope()));
  }

  @Override
  public @NotNull JSResolvedTypeInfo resolveType() {
    return new JSResolvedTypeInfo(getDeclarations());
  }

  @Override
  public @NotNull JSRecordType asRecordType() {
    for (PsiElement declaration : getDeclarations()) {
      JSType type = declaration instanceof JSTypeOwner ? ((JSTypeOwner)declaration).getJSType() : null;
      if (type != null && type != this) return type.asRecordType();
    }
    return super.asRecordType();
  }
}
