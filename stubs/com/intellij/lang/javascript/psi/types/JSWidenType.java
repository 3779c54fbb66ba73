/* Stand-in for the host's JSWidenType. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

public class JSWidenType extends JSTypeBaseImpl {
  private final JSType myOriginalType;

  public JSWidenType(@NotNull JSType originalType) {
    super(originalType.getSource());
    myOriginalType = originalType;
  }

  public @NotNull JSType getOriginalType() {
    return myOriginalType;
  }

  @Override
  public @NotNull String getTypeText() {
    return myOriginalType.getTypeText();
  }
}
