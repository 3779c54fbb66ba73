/* Stand-in for the host's JSGenericTypesEvaluatorBase. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.lang.javascript.psi.types.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSGenericTypesEvaluatorBase {
  /** Each type parameter of the function mapped to its default, or else its constraint. */
  public static @NotNull JSTypeSubstitutor getSubstitutorForDefaultParameters(@NotNull TypeScriptJSFunctionTypeImpl functionType) {
    Map<String, JSType> types = new HashMap<>();
    for (JSTypeDeclaration declaration : functionType.getGenericDeclarations()) {
      if (declaration.getName() != null) types.put(declaration.getName(), declaration.getJSType());
    }
    return new JSTypeSubstitutor(types);
  }
}
