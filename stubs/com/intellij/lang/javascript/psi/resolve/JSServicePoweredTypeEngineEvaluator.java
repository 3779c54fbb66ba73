/* Stand-in for the host's TypeScript type service: it answers only what a caller registered. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.javascript.types.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.concurrent.*;

public final class JSServicePoweredTypeEngineEvaluator {
  private static final JSServicePoweredTypeEngineEvaluator INSTANCE = new JSServicePoweredTypeEngineEvaluator();
  private final Map<String, TSType> myTypes = new ConcurrentHashMap<>();

  public static @NotNull JSServicePoweredTypeEngineEvaluator getInstance() {
    return INSTANCE;
  }

  public void register(@NotNull String elementText, @NotNull TSType type) {
    myTypes.put(elementText, type);
  }

  public @Nullable TSType getTSTypeFromService(@NotNull PsiElement element) {
    return myTypes.get(element.getText());
  }
}
