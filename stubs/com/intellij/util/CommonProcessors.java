/* Stand-in for the host's CommonProcessors. */
package com.intellij.util;

import org.jetbrains.annotations.*;

import java.util.*;

public final class CommonProcessors {
  public static class CollectProcessor<T> implements Processor<T> {
    private final Collection<T> myCollection = new ArrayList<>();

    @Override
    public boolean process(T t) {
      myCollection.add(t);
      return true;
    }

    public @NotNull Collection<T> getResults() {
      return myCollection;
    }
  }
}
