/* Stand-in for the host's JSSimpleImportDescriptor. */
package com.intellij.lang.javascript.modules.imports;

import com.intellij.lang.javascript.modules.*;
import org.jetbrains.annotations.*;

public class JSSimpleImportDescriptor implements JSImportedElementDescriptor {
  private final JSModuleDescriptor myModuleDescriptor;
  private final @Nullable String myImportedName;

  public JSSimpleImportDescriptor(@NotNull JSModuleDescriptor moduleDescriptor, @Nullable String importedName) {
    myModuleDescriptor = moduleDescriptor;
    myImportedName = importedName;
  }

  public JSSimpleImportDescriptor(@NotNull JSModuleDescriptor moduleDescriptor, @NotNull JSImportedElementDescriptor baseDescriptor) {
    this(moduleDescriptor, baseDescriptor.getImportedName());
  }

  @Override
  public @NotNull JSModuleDescriptor getModuleDescriptor() {
    return myModuleDescriptor;
  }

  @Override
  public @Nullable String getImportedName() {
    return myImportedName;
  }
}
