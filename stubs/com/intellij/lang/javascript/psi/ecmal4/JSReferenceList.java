/* Stand-in for the host's JSReferenceList: the extends list of a class. */
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.psi.impl.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSReferenceList extends PsiElementBase {
  public JSReferenceList(JSReferenceListMember... members) {
    super(members);
  }

  public JSReferenceListMember @NotNull [] getMembers() {
    return Arrays.stream(getChildren()).toArray(JSReferenceListMember[]::new);
  }

  public String @NotNull [] getReferenceTexts() {
    return Arrays.stream(getMembers()).map(JSReferenceListMember::getReferenceText).toArray(String[]::new);
  }
}
