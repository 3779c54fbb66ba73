/* Stand-in for the host's base of JavaScript tree nodes. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.lang.javascript.psi.stubs.*;
import com.intellij.psi.*;
import com.intellij.psi.impl.*;
import org.jetbrains.annotations.*;

public abstract class JSElementImpl extends PsiElementBase {
  private final @Nullable String myName;
  private @Nullable JSElementIndexingData myIndexingData;

  protected JSElementImpl(@Nullable String name, PsiElement... children) {
    super(children);
    myName = name;
  }

  public @Nullable String getName() {
    return myName;
  }

  /** The qualified name of the class, namespace, or owner of the object literal that declares this element. */
  public @Nullable JSQualifiedName getNamespace() {
    PsiElement owner = getParent() instanceof JSObjectLiteralExpression ? getParent().getParent() : getParent();
    String namespace = owner instanceof JSQualifiedNamedElement named && !(owner instanceof JSFunction) ? named.getQualifiedName() : null;
    return namespace != null ? JSQualifiedName.fromQualifiedName(namespace) : null;
  }

  public String getQualifiedName() {
    JSQualifiedName namespace = getNamespace();
    return myName == null || namespace == null ? myName : namespace.getQualifiedName() + "." + myName;
  }

  public boolean isExportedWithDefault() {
    return getParent() instanceof ES6ExportDefaultAssignment;
  }

  public @Nullable JSElementIndexingData getIndexingData() {
    return myIndexingData;
  }

  public void setIndexingData(@Nullable JSElementIndexingData indexingData) {
    myIndexingData = indexingData;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + ":" + (myName != null ? myName : getText());
  }
}
