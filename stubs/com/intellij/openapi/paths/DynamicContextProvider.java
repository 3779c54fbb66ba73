/* Stand-in for the host's DynamicContextProvider extension. */
package com.intellij.openapi.paths;

import com.intellij.openapi.extensions.*;
import com.intellij.psi.*;

public interface DynamicContextProvider {
  ExtensionPointName<DynamicContextProvider> EP_NAME = ExtensionPointName.create("com.intellij.dynamicContextProvider");

  int getOffset(PsiElement element, int offset, String elementText);
}
