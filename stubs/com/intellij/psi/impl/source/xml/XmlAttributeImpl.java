/* Stand-in for the host's XmlAttributeImpl. */
package com.intellij.psi.impl.source.xml;

import com.intellij.lang.javascript.frameworks.jsx.*;
import com.intellij.psi.*;
import com.intellij.psi.impl.*;
import com.intellij.psi.xml.*;
import com.intellij.xml.*;
import org.jetbrains.annotations.*;

public class XmlAttributeImpl extends PsiElementBase implements XmlAttribute {
  private final String myName;

  /** The value is the string literal or {...} after the name, or null for an attribute written alone. */
  public XmlAttributeImpl(@NotNull String name, @Nullable PsiElement value) {
    super(new PsiElement[]{value});
    myName = name;
  }

  @Override
  public @NotNull String getName() {
    return myName;
  }

  @Override
  public @Nullable PsiElement getValueElement() {
    return getChildren().length > 0 ? getChildren()[0] : null;
  }

  @Override
  public @Nullable XmlAttributeDescriptor getDescriptor() {
    if (!(getParent() instanceof XmlTag tag)) return null;
    JSXProp prop = JSXImplementation.getComponent(tag).getProps().get(myName);
    return prop != null ? new JSXAttributeDescriptor(prop) : null;
  }
}
