/* Stand-in for the host's StubIndex. */
package com.intellij.psi.stubs;

import com.intellij.openapi.project.*;
import com.intellij.psi.*;
import com.intellij.psi.search.*;
import com.intellij.psi.util.*;
import com.intellij.util.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class StubIndex {
  private static final StubIndex INSTANCE = new StubIndex();

  public static @NotNull StubIndex getInstance() {
    return INSTANCE;
  }

  public static <K, Psi extends PsiElement> @NotNull Collection<Psi> getElements(@NotNull StubIndexKey<K, ? super Psi> indexKey,
                                                                                @NotNull K key,
                                                                                @NotNull Project project,
                                                                                @NotNull GlobalSearchScope scope,
                                                                                @NotNull Class<Psi> requiredClass) {
    List<Psi> result = new ArrayList<>();
    // Reads an in-memory map kept on the project, not an index built from files.
    for (PsiElement element : project.getIndex(indexKey).getOrDefault(key, List.of())) {
      if (requiredClass.isInstance(element) && scope.contains(PsiUtilCore.getVirtualFile(element))) {
        result.add(requiredClass.cast(element));
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public <K> boolean processAllKeys(@NotNull StubIndexKey<K, ?> indexKey, @NotNull Project project, @NotNull Processor<? super K> processor) {
    for (Object key : project.getIndex(indexKey).keySet()) {
      if (!processor.process((K)key)) return false;
    }
    return true;
  }
}
