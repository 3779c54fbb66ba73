/* Stand-in for the host's JSTypeWithDeclarations. */
package com.intellij.lang.javascript.psi.types.evaluable;

import com.intellij.lang.javascript.psi.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public interface JSTypeWithDeclarations extends JSType {
  @NotNull Collection<PsiElement> getDeclarations();
}
