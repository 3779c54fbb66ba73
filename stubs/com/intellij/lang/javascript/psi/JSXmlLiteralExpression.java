/* Stand-in for the host's JSXmlLiteralExpression: a JSX tag. */
package com.intellij.lang.javascript.psi;

import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

public interface JSXmlLiteralExpression extends JSExpression, XmlTag {
  @Override
  @NotNull String getName();
}
