/* Stand-in for the host's XmlAttribute. */
package com.intellij.psi.xml;

import com.intellij.psi.*;
import com.intellij.xml.*;
import org.jetbrains.annotations.*;

public interface XmlAttribute extends PsiElement {
  @NotNull String getName();

  @Nullable PsiElement getValueElement();

  @Nullable XmlAttributeDescriptor getDescriptor();
}
