/* Stand-in for the host's TypeScript module resolution. */
package com.intellij.lang.typescript.modules;

import com.intellij.lang.javascript.frameworks.modules.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class TypeScriptModuleReferenceContributor extends JSPackageJsonMappingContributorBase {
  @Override
  protected @NotNull List<String> getModulePaths(@NotNull String moduleName) {
    return List.of(moduleName + ".d.ts", moduleName + "/index.d.ts", "@types/" + moduleName + "/index.d.ts");
  }
}
