/* Stand-in for the host's JSTypeDeclarationOwner: an element with a written type. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.ecma6.*;
import org.jetbrains.annotations.*;

public interface JSTypeDeclarationOwner extends JSTypeOwner {
  @Nullable JSTypeDeclaration getTypeElement();
}
