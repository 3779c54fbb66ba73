/* Stand-in for the host's JSGenericTypeImpl. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.stream.*;

public class JSGenericTypeImpl extends JSTypeBaseImpl {
  private final JSType myType;
  private final List<JSType> myArguments;

  public JSGenericTypeImpl(@NotNull JSTypeSource source, @NotNull JSType type, @NotNull List<JSType> arguments) {
    super(source);
    myType = type;
    myArguments = List.copyOf(arguments);
  }

  public @NotNull JSType getType() {
    return myType;
  }

  public @NotNull List<JSType> getArguments() {
    return myArguments;
  }

  @Override
  public @NotNull String getTypeText() {
    return myType.getTypeText() + myArguments.stream().map(JSType::getTypeText).collect(Collectors.joining(", ", "<", ">"));
  }

  @Override
  public @NotNull JSRecordType asRecordType() {
    // Type arguments are not substituted into the members here, as the real generic type does.
    return myType.asRecordType();
  }
}
