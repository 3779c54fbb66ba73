/* Stand-in for the host's JavaScript module resolution. */
package com.intellij.lang.javascript.frameworks.modules;

import org.jetbrains.annotations.*;

import java.util.*;

public class JSDefaultModuleReferenceContributor extends JSPackageJsonMappingContributorBase {
  @Override
  protected @NotNull List<String> getModulePaths(@NotNull String moduleName) {
    return List.of(moduleName + ".js", moduleName + "/index.js");
  }
}
