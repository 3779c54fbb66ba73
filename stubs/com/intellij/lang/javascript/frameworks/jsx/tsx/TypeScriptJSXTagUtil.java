/* Stand-in for the host's TypeScriptJSXTagUtil. */
package com.intellij.lang.javascript.frameworks.jsx.tsx;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

public final class TypeScriptJSXTagUtil {
  public static @Nullable JSRecordType.PropertySignature resolveTag(@NotNull XmlTag tag) {
    return JSNamedTypeFactory.createType("JSX.IntrinsicElements", JSTypeSourceFactory.createTypeSource(tag, true), JSContext.INSTANCE)
      .asRecordType().findPropertySignature(tag.getName());
  }
}
