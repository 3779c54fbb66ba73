/* Stand-in for the host's XmlTagUtil: the name token of a tag's start. */
package com.intellij.xml.util;

import com.intellij.psi.*;
import com.intellij.psi.impl.*;
import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

public final class XmlTagUtil {
  public static @Nullable PsiElement getStartTagNameElement(@NotNull XmlTag tag) {
    // Always a new element, never null; the host returns the real name token.
    return new PsiElementBase(tag) {
      @Override
      public @NotNull String getText() {
        return tag.getName();
      }
    };
  }
}
