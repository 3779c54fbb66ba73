/* Stand-in for the host's StubIndexKey: the name of one index. */
package com.intellij.psi.stubs;

import org.jetbrains.annotations.*;

public final class StubIndexKey<K, Psi> {
  private final String myName;

  private StubIndexKey(@NotNull String name) {
    myName = name;
  }

  public static <K, Psi> @NotNull StubIndexKey<K, Psi> createIndexKey(@NotNull String name) {
    return new StubIndexKey<>(name);
  }

  @Override
  public String toString() {
    return myName;
  }
}
