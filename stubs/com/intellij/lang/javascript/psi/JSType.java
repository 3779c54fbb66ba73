/* Stand-in for the host's JSType: a type, its text and its source. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public interface JSType {
  @NotNull String getTypeText();

  @NotNull JSTypeSource getSource();

  @NotNull JSRecordType asRecordType();

  default boolean isSourceStrict() {
    return getSource().isStrict();
  }

  @NotNull JSType copyWithStrict(boolean isStrict);

  boolean isDirectlyAssignableType(@NotNull JSType type, @Nullable Object context);
}
