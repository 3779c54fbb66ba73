/* Stand-in for the host's PropertySignatureImpl. */
package com.intellij.lang.javascript.psi.types.recordImpl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

public class PropertySignatureImpl implements JSRecordType.PropertySignature, JSRecordType.MemberSource {
  private final String myName;
  private final @Nullable JSType myType;
  private final boolean myOptional;
  private final @Nullable PsiElement mySource;

  public PropertySignatureImpl(@NotNull String name, @Nullable JSType type, boolean isOptional, boolean isConst) {
    this(name, type, isOptional, isConst, null);
  }

  public PropertySignatureImpl(@NotNull String name, @Nullable JSType type, boolean isOptional, boolean isConst, @Nullable PsiElement source) {
    myName = name;
    myType = type;
    myOptional = isOptional;
    mySource = source;
  }

  @Override
  public @NotNull String getMemberName() {
    return myName;
  }

  @Override
  public @Nullable JSType getJSType() {
    return myType;
  }

  @Override
  public boolean isOptional() {
    return myOptional;
  }

  @Override
  public @NotNull JSRecordType.MemberSource getMemberSource() {
    return this;
  }

  @Override
  public @Nullable PsiElement getSingleElement() {
    return mySource;
  }
}
