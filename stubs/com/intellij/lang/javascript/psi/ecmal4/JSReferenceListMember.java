/* Stand-in for the host's member of an extends list. */
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.ecma6.*;
import com.intellij.psi.impl.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSReferenceListMember extends PsiElementBase {
  private final String myReferenceText;

  public JSReferenceListMember(@NotNull String referenceText, JSTypeDeclaration... typeArguments) {
    super(typeArguments);
    myReferenceText = referenceText;
  }

  public @NotNull String getReferenceText() {
    return myReferenceText;
  }

  public JSTypeDeclaration @NotNull [] getTypeArguments() {
    return Arrays.stream(getChildren()).toArray(JSTypeDeclaration[]::new);
  }

  /**
   * Omits type arguments, whereas IntelliJ's getText returns the element's whole source text.
   */
  @Override
  public @NotNull String getText() {
    return myReferenceText;
  }
}
