/* Stand-in for the host's index of default-exported React components, by name. */
package com.intellij.lang.javascript.psi.stubs;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.psi.stubs.*;

public final class JSExportDefaultReactComponentIndex {
  public static final StubIndexKey<String, JSExportAssignment> KEY = StubIndexKey.createIndexKey("js.export.default.react.component");
}
