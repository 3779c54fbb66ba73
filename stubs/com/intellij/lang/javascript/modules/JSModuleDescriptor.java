/* Stand-in for the host's module descriptor. */
package com.intellij.lang.javascript.modules;

import org.jetbrains.annotations.*;

public record JSModuleDescriptor(@NotNull String moduleName) {
}
