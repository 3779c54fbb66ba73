/* Stand-in for the host's JSImportCandidatesBase. */
package com.intellij.lang.javascript.modules.imports;

import com.intellij.lang.javascript.modules.*;
import com.intellij.lang.javascript.modules.imports.providers.*;
import com.intellij.openapi.project.*;
import org.jetbrains.annotations.*;

public abstract class JSImportCandidatesBase implements JSImportCandidatesProvider {
  protected final @NotNull JSImportPlaceInfo myPlaceInfo;

  protected JSImportCandidatesBase(@NotNull JSImportPlaceInfo placeInfo) {
    myPlaceInfo = placeInfo;
  }

  public @NotNull Project getProject() {
    return myPlaceInfo.getProject();
  }
}
