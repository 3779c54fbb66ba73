/* Stand-in for the host's JSLibraryVersions. */
package com.intellij.javascript.library;

import com.intellij.javascript.nodejs.*;
import com.intellij.lang.javascript.buildTools.npm.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.util.*;
import com.intellij.util.text.*;
import org.jetbrains.annotations.*;

public final class JSLibraryVersions {
  public static @Nullable SemVer getLibraryVersion(@NotNull PsiElement context, @NotNull String packageName) {
    VirtualFile file = PsiUtilCore.getVirtualFile(context);
    if (file == null) return null;
    return SemVer.parseFromText(PackageJsonUtil.processUpPackageJsonFilesAndFindFirst(
      context.getProject(), file, packageJson -> PackageJsonData.getOrCreate(packageJson).getDependencyVersion(packageName)));
  }
}
