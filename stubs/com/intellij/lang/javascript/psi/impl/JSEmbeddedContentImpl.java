/* Stand-in for the host's {...} in JSX, holding its expression. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSEmbeddedContentImpl extends JSElementImpl implements JSEmbeddedContent {
  public JSEmbeddedContentImpl(@Nullable JSExpression expression) {
    super(null, expression);
  }
}
