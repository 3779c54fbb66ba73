/* Stand-in for the host's base of type classes. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public abstract class JSTypeBaseImpl implements JSType, Cloneable {
  private JSTypeSource mySource;

  protected JSTypeBaseImpl(@NotNull JSTypeSource source) {
    mySource = source;
  }

  @Override
  public @NotNull JSTypeSource getSource() {
    return mySource;
  }

  @Override
  public @NotNull JSRecordType asRecordType() {
    return new JSRecordTypeImpl(mySource, List.of());
  }

  @Override
  public @NotNull JSType copyWithStrict(boolean isStrict) {
    try {
      JSTypeBaseImpl copy = (JSTypeBaseImpl)clone();
      copy.mySource = new JSTypeSource(mySource.getSourceElement(), isStrict);
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean isDirectlyAssignableType(@NotNull JSType type, @Nullable Object context) {
    // Assignability here is only text equality or an any argument, with no structural check as in
    // the real type system.
    return type instanceof JSAnyType || getTypeText().equals(type.getTypeText());
  }

  @Override
  public String toString() {
    return getTypeText();
  }
}
