/* Stand-in for the host's JSXNamespaceInfo. */
package com.intellij.lang.javascript.config;

import org.jetbrains.annotations.*;

public final class JSXNamespaceInfo {
  public final @Nullable String jsxFactory;
  public final @Nullable String fragmentFactory;

  public JSXNamespaceInfo(@Nullable String jsxFactory, @Nullable String fragmentFactory) {
    this.jsxFactory = jsxFactory;
    this.fragmentFactory = fragmentFactory;
  }
}
