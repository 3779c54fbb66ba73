/* Stand-in for the host's JSReferenceExpressionImpl, built from dotted text such as PropTypes.string. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSReferenceExpressionImpl extends JSElementImpl implements JSReferenceExpression {
  private final String myText;

  public JSReferenceExpressionImpl(@NotNull String text) {
    super(null, text.contains(".") ? new JSReferenceExpressionImpl(text.substring(0, text.lastIndexOf('.'))) : null);
    myText = text;
  }

  @Override
  public @Nullable String getReferenceName() {
    return myText.substring(myText.lastIndexOf('.') + 1);
  }

  @Override
  public @Nullable JSExpression getQualifier() {
    return getChildren().length > 0 ? (JSExpression)getChildren()[0] : null;
  }

  @Override
  public @NotNull String getText() {
    return myText;
  }
}
