/* Stand-in for the host's TSSymbolFlags. */
package com.intellij.javascript.types;

import org.jetbrains.annotations.*;

public final class TSSymbolFlags {
  public static final TSSymbolFlags none = new TSSymbolFlags(0);
  public static final TSSymbolFlags optional = new TSSymbolFlags(1);
  private final int myBits;

  public TSSymbolFlags(int bits) {
    myBits = bits;
  }

  public boolean has(@NotNull TSSymbolFlags flags) {
    return (myBits & flags.myBits) == flags.myBits;
  }
}
