/* Stand-in for the host's XmlTag: a tag with a name and attributes. */
package com.intellij.psi.xml;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public interface XmlTag extends PsiElement {
  @NotNull String getName();

  @NotNull String getLocalName();

  XmlAttribute @NotNull [] getAttributes();

  @Nullable XmlAttribute getAttribute(String name);
}
