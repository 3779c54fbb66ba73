/* Stand-in for the host's JSBooleanTypeImpl. */
package com.intellij.lang.javascript.psi.types.primitives;

import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public class JSBooleanTypeImpl extends JSBooleanType {
  public static final JSBooleanTypeImpl BOOLEAN_EMPTY_EXPLICIT_TYPE = new JSBooleanTypeImpl(JSTypeSource.EMPTY_TS_EXPLICITLY_DECLARED, null);

  public JSBooleanTypeImpl(@NotNull JSTypeSource source, @Nullable String literal) {
    super(source, literal);
  }
}
