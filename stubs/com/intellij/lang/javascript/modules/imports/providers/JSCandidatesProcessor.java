/* Stand-in for the host's JSCandidatesProcessor. */
package com.intellij.lang.javascript.modules.imports.providers;

import com.intellij.lang.javascript.modules.imports.*;
import org.jetbrains.annotations.*;

@FunctionalInterface
public interface JSCandidatesProcessor {
  void processCandidate(@NotNull JSImportCandidate candidate);
}
