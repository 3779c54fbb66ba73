/* Stand-in for the host's TypeScriptJSFunctionTypeImpl. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.types.recordImpl.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.stream.*;

public class TypeScriptJSFunctionTypeImpl extends JSTypeBaseImpl implements JSFunctionType {
  private final List<JSTypeDeclaration> myGenericDeclarations;
  private final List<JSParameterTypeDecorator> myParameters;
  private final @Nullable JSType myReturnType;
  private final @Nullable JSFunctionItem mySourceFunctionItem;

  public TypeScriptJSFunctionTypeImpl(@NotNull JSTypeSource source,
                                      @NotNull List<JSTypeDeclaration> genericDeclarations,
                                      @NotNull List<? extends JSParameterTypeDecorator> parameters,
                                      @Nullable JSType returnType,
                                      @Nullable JSFunctionItem sourceFunctionItem) {
    super(source);
    myGenericDeclarations = genericDeclarations;
    myParameters = List.copyOf(parameters);
    myReturnType = returnType;
    mySourceFunctionItem = sourceFunctionItem;
  }

  public @NotNull List<JSTypeDeclaration> getGenericDeclarations() {
    return myGenericDeclarations;
  }

  @Override
  public @NotNull List<JSParameterTypeDecorator> getParameters() {
    return myParameters;
  }

  public @Nullable JSType getReturnType() {
    return myReturnType;
  }

  @Override
  public @Nullable JSFunctionItem getSourceFunctionItem() {
    return mySourceFunctionItem;
  }

  @Override
  public @NotNull JSRecordType asRecordType() {
    return new JSRecordTypeImpl(getSource(), List.of(new CallSignatureImpl(false, this)));
  }

  @Override
  public @NotNull String getTypeText() {
    // Parameter names, optional marks and generic declarations are left out of the text, unlike
    // the real function type, which prints them.
    return myParameters.stream().map(it -> it.getSimpleType() != null ? it.getSimpleType().getTypeText() : "any")
             .collect(Collectors.joining(", ", "(", ") => ")) + (myReturnType != null ? myReturnType.getTypeText() : "any");
  }
}
