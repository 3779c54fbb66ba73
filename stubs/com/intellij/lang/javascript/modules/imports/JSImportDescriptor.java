/* Stand-in for the host's JSImportDescriptor: how one import is written. */
package com.intellij.lang.javascript.modules.imports;

import com.intellij.lang.javascript.modules.*;
import org.jetbrains.annotations.*;

public interface JSImportDescriptor {
  @NotNull JSModuleDescriptor getModuleDescriptor();
}
