/* Stand-in for the host's PackageJsonData: the dependencies of a package.json. */
package com.intellij.javascript.nodejs;

import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;
import org.json.*;

public final class PackageJsonData {
  private static final String[] DEPENDENCY_KINDS = {"dependencies", "devDependencies", "peerDependencies", "optionalDependencies"};
  private final JSONObject myJson;

  private PackageJsonData(@NotNull JSONObject json) {
    myJson = json;
  }

  /**
   * Parses the file anew on each call, unlike the host's getOrCreate, which caches the data for
   * each file.
   */
  public static @NotNull PackageJsonData getOrCreate(@NotNull VirtualFile packageJson) {
    return new PackageJsonData(new JSONObject(packageJson.getText()));
  }

  public boolean isDependencyOfAnyType(@NotNull String name) {
    return getDependencyVersion(name) != null;
  }

  /** The version range the package asks for, such as "^17.0.2". */
  public @Nullable String getDependencyVersion(@NotNull String name) {
    for (String kind : DEPENDENCY_KINDS) {
      JSONObject dependencies = myJson.optJSONObject(kind);
      if (dependencies != null && dependencies.has(name)) return dependencies.optString(name);
    }
    return null;
  }
}
