/* Stand-in for the host's TypeScriptSignatureChooser. */
package com.intellij.lang.javascript.ecmascript6;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class TypeScriptSignatureChooser {
  public static @NotNull JSResolveResult getOverloadSignatureForImplementation(@NotNull PsiElement implementation, @NotNull List<? extends JSType> arguments) {
    if (!(implementation instanceof TypeScriptFunction function) || arguments.isEmpty()) return new JSResolveResult(null);
    JSRecordType argument = arguments.get(0).asRecordType();
    for (TypeScriptFunction overload : function.getOverloadDeclarations()) {
      JSParameterListElement[] parameters = overload.getParameters();
      if (!overload.isOverloadDeclaration() || parameters.length == 0 || parameters[0].getJSType() == null) continue;
      JSRecordType parameter = parameters[0].getJSType().asRecordType();
      // Matches by property names alone and ignores property types, unlike the host, which checks
      // that argument types are assignable.
      boolean accepts = argument.getPropertyNames().stream().allMatch(parameter::hasProperty) &&
                        parameter.getProperties().stream().allMatch(it -> it.isOptional() || argument.hasProperty(it.getMemberName()));
      if (accepts) return new JSResolveResult(overload);
    }
    return new JSResolveResult(null);
  }
}
