/* Stand-in for the host's assignment to a dotted name, such as Card.propTypes = {...}, holding the assigned value. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSDefinitionExpressionImpl extends JSElementImpl implements JSDefinitionExpression {
  private final JSQualifiedName myQualifiedName;

  public JSDefinitionExpressionImpl(@NotNull String qualifiedName, @Nullable JSExpression initializer) {
    super(JSQualifiedName.fromQualifiedName(qualifiedName).getName(), initializer);
    myQualifiedName = JSQualifiedName.fromQualifiedName(qualifiedName);
  }

  @Override
  public @Nullable JSQualifiedName getNamespace() {
    return myQualifiedName.getParent();
  }

  @Override
  public @Nullable JSExpression getInitializerOrStub() {
    return getChildren().length > 0 ? (JSExpression)getChildren()[0] : null;
  }

  @Override
  public @Nullable JSType getJSType() {
    return JSTypeUtils.getTypeOfElement(getInitializerOrStub());
  }

  @Override
  public @NotNull String getText() {
    return myQualifiedName.getQualifiedName();
  }
}
