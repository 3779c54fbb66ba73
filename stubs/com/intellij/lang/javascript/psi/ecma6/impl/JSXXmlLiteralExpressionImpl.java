/* Stand-in for the host's JSX tag. */
package com.intellij.lang.javascript.psi.ecma6.impl;

import com.intellij.lang.javascript.frameworks.jsx.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.impl.*;
import com.intellij.psi.*;
import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSXXmlLiteralExpressionImpl extends JSElementImpl implements JSXmlLiteralExpression {
  public JSXXmlLiteralExpressionImpl(@NotNull String name, PsiElement... attributesAndBody) {
    super(name, attributesAndBody);
  }

  @Override
  public @NotNull String getName() {
    return super.getName();
  }

  @Override
  public @NotNull String getLocalName() {
    return getName().substring(getName().lastIndexOf('.') + 1);
  }

  @Override
  public XmlAttribute @NotNull [] getAttributes() {
    return Arrays.stream(getChildren()).filter(XmlAttribute.class::isInstance).toArray(XmlAttribute[]::new);
  }

  @Override
  public @Nullable XmlAttribute getAttribute(String name) {
    return Arrays.stream(getAttributes()).filter(it -> it.getName().equals(name)).findFirst().orElse(null);
  }

  @Override
  public @NotNull PsiReference getReference() {
    return new PsiReference() {
      @Override
      public @NotNull PsiElement getElement() {
        return JSXXmlLiteralExpressionImpl.this;
      }

      @Override
      public @Nullable PsiElement resolve() {
        for (JSXImplementation implementation : JSXImplementation.EP_NAME.getExtensionList()) {
          if (!implementation.isApplicable(getElement())) continue;
          for (ResolveResult result : implementation.resolveTagOrComponent(JSXXmlLiteralExpressionImpl.this)) {
            if (result.getElement() != null) return result.getElement();
          }
        }
        return null;
      }
    };
  }
}
