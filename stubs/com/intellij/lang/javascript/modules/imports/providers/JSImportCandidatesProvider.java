/* Stand-in for the host's JSImportCandidatesProvider, with the factory extension that creates one for a place. */
package com.intellij.lang.javascript.modules.imports.providers;

import com.intellij.lang.javascript.modules.*;
import com.intellij.openapi.extensions.*;
import org.jetbrains.annotations.*;

import java.util.function.*;

public interface JSImportCandidatesProvider {
  void processCandidates(@NotNull String name, @NotNull JSCandidatesProcessor processor);

  void collectNames(@NotNull Consumer<String> consumer);

  interface CandidatesFactory {
    ExtensionPointName<CandidatesFactory> EP_NAME = ExtensionPointName.create("JavaScript.importCandidatesFactory");

    @Nullable JSImportCandidatesProvider createProvider(@NotNull JSImportPlaceInfo placeInfo);
  }
}
