/* Stand-in for the host's HtmlAttributeValueProvider extension. */
package com.intellij.html.impl.providers;

import com.intellij.openapi.extensions.*;
import com.intellij.psi.*;
import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

public abstract class HtmlAttributeValueProvider {
  public static final ExtensionPointName<HtmlAttributeValueProvider> EP_NAME = ExtensionPointName.create("com.intellij.html.attributeValueProvider");

  public abstract @Nullable PsiElement getCustomAttributeValue(@NotNull XmlTag tag, @NotNull String attributeName);
}
