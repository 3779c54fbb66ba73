/* Stand-in for the host's signature of the TypeScript service. */
package com.intellij.javascript.types;

import org.jetbrains.annotations.*;

import java.util.*;

public record TSSignature(@NotNull List<TSSymbol> parameters, @Nullable TSType resolvedReturnType) {
  public @NotNull List<TSSymbol> getParameters() {
    return parameters;
  }

  public @Nullable TSType getResolvedReturnType() {
    return resolvedReturnType;
  }
}
