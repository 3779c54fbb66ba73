/* Stand-in for the host's TypeScriptConfig. */
package com.intellij.lang.typescript.tsconfig;

import com.intellij.openapi.vfs.*;
import org.jetbrains.annotations.*;
import org.json.*;

public class TypeScriptConfig {
  private final VirtualFile myConfigFile;
  private final JSONObject myCompilerOptions;

  public TypeScriptConfig(@NotNull VirtualFile configFile) {
    myConfigFile = configFile;
    JSONObject options = new JSONObject(configFile.getText()).optJSONObject("compilerOptions");
    myCompilerOptions = options != null ? options : new JSONObject();
  }

  public @NotNull VirtualFile getConfigFile() {
    return myConfigFile;
  }

  public @Nullable String getRawCompilerOption(@NotNull String name) {
    return myCompilerOptions.has(name) ? String.valueOf(myCompilerOptions.get(name)) : null;
  }

  public @Nullable String jsx() {
    return getRawCompilerOption("jsx");
  }

  public @Nullable String jsxFactory() {
    return getRawCompilerOption("jsxFactory");
  }

  public @Nullable String jsxFragmentFactory() {
    return getRawCompilerOption("jsxFragmentFactory");
  }

  public @Nullable String jsxImportSource() {
    return getRawCompilerOption("jsxImportSource");
  }
}
