/* Stand-in for the host's type of the TypeScript service. */
package com.intellij.javascript.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public record TSType(@Nullable JSType jsType, @NotNull List<TSSymbol> properties,
                     @NotNull List<TSSignature> callSignatures, @NotNull List<TSSignature> constructSignatures) {
  public @Nullable TSSymbol getProperty(@NotNull String name) {
    return properties.stream().filter(it -> it.getEscapedName().equals(name)).findFirst().orElse(null);
  }

  public @Nullable JSType asJSType() {
    return jsType;
  }
}
