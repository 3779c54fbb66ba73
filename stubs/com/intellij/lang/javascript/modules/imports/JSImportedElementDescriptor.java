/* Stand-in for the host's JSImportedElementDescriptor. */
package com.intellij.lang.javascript.modules.imports;

import org.jetbrains.annotations.*;

public interface JSImportedElementDescriptor extends JSImportDescriptor {
  @Nullable String getImportedName();
}
