/* Stand-in for the host's Processor: takes one item and says whether to go on. */
package com.intellij.util;

@FunctionalInterface
public interface Processor<T> {
  boolean process(T t);
}
