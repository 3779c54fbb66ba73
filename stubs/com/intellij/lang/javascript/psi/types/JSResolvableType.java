/* Stand-in for the host's JSResolvableType: a type that resolves to declarations. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.types.evaluable.*;
import org.jetbrains.annotations.*;

public interface JSResolvableType extends JSTypeWithDeclarations {
  @NotNull JSResolvedTypeInfo resolveType();
}
