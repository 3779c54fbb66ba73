/* Stand-in for the host's PSI element base. */
package com.intellij.psi.impl;

import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.search.*;
import com.intellij.psi.util.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.stream.*;

public abstract class PsiElementBase implements PsiElement {
  private @Nullable PsiElement myParent;
  private final List<PsiElement> myChildren = new ArrayList<>();

  protected PsiElementBase(PsiElement... children) {
    for (PsiElement child : children) add(child);
  }

  /** An element that is not a child of its parent, such as the name of a tag. */
  protected PsiElementBase(@NotNull PsiElement parent) {
    myParent = parent;
  }

  protected final void add(@Nullable PsiElement child) {
    if (child == null) return;
    ((PsiElementBase)child).myParent = this;
    myChildren.add(child);
  }

  @Override
  public @Nullable PsiElement getParent() {
    return myParent;
  }

  @Override
  public PsiElement @NotNull [] getChildren() {
    return myChildren.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public @Nullable PsiFile getContainingFile() {
    return myParent != null ? myParent.getContainingFile() : null;
  }

  @Override
  public @NotNull Project getProject() {
    return Objects.requireNonNull(getContainingFile()).getProject();
  }

  @Override
  public @NotNull String getText() {
    // Children's text is joined with single spaces, so unlike the platform this is not the exact
    // source text.
    return myChildren.stream().map(PsiElement::getText).collect(Collectors.joining(" "));
  }

  /** Files under the same root folder as this element's file see each other. */
  @Override
  public @NotNull GlobalSearchScope getResolveScope() {
    VirtualFile root = rootOf(PsiUtilCore.getVirtualFile(this));
    return new GlobalSearchScope(getProject()) {
      @Override
      public boolean contains(@NotNull VirtualFile file) {
        return rootOf(file) == root;
      }
    };
  }

  private static @Nullable VirtualFile rootOf(@Nullable VirtualFile file) {
    while (file != null && file.getParent() != null) file = file.getParent();
    return file;
  }
}
