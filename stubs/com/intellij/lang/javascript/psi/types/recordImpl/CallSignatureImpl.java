/* Stand-in for the host's call or construct signature of a record. */
package com.intellij.lang.javascript.psi.types.recordImpl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

public class CallSignatureImpl implements JSRecordType.CallSignature {
  private final boolean myNew;
  private final TypeScriptJSFunctionTypeImpl myFunctionType;

  public CallSignatureImpl(boolean isNew, @NotNull TypeScriptJSFunctionTypeImpl functionType) {
    myNew = isNew;
    myFunctionType = functionType;
  }

  @Override
  public boolean hasNew() {
    return myNew;
  }

  @Override
  public @Nullable JSType getReturnType() {
    return myFunctionType.getReturnType();
  }

  @Override
  public @NotNull JSFunctionType getFunctionType() {
    return myFunctionType;
  }
}
