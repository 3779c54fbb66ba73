/* Stand-in for the host's JSTypeEvaluator: the literal type of a constant. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.lang.javascript.psi.types.primitives.*;
import org.jetbrains.annotations.*;

public final class JSTypeEvaluator {
  public static @Nullable JSType getTypeFromConstant(@NotNull JSLiteralExpression literal) {
    String text = literal.getText();
    JSTypeSource source = JSTypeSourceFactory.createTypeSource(literal, true);
    if (text.startsWith("'") || text.startsWith("\"")) return new JSStringType(source, text);
    if (text.equals("true") || text.equals("false")) return new JSBooleanTypeImpl(source, text);
    // Hex or exponent numbers miss this pattern and give null, unlike the real evaluator.
    if (text.matches("-?\\d+(\\.\\d+)?")) return new JSNumberType(source, text);
    return null;
  }
}
