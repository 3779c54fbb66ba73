/* Stand-in for the host's JSClassResolver. */
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.*;
import com.intellij.openapi.project.*;
import com.intellij.psi.search.*;
import com.intellij.psi.stubs.*;
import com.intellij.util.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSClassResolver {
  /** Declarations by qualified name: classes, functions, variables, namespaces, object members, implicit elements. */
  public static final StubIndexKey<String, JSPsiElementBase> QUALIFIED_NAME_INDEX = StubIndexKey.createIndexKey("js.qualified.name");
  private static final JSClassResolver INSTANCE = new JSClassResolver();

  public enum IncludeLocalMembersOptions {ALL}

  public static @NotNull JSClassResolver getInstance() {
    return INSTANCE;
  }

  public @NotNull Collection<JSPsiElementBase> findElementsByQNameIncludingImplicit(@NotNull String qName, @NotNull GlobalSearchScope scope) {
    return StubIndex.getElements(QUALIFIED_NAME_INDEX, qName, scope.getProject(), scope, JSPsiElementBase.class);
  }

  public @NotNull Collection<JSPsiElementBase> findElementsByQName(@NotNull String qName, @NotNull GlobalSearchScope scope, @NotNull Project project) {
    return findElementsByQNameIncludingImplicit(qName, scope);
  }

  public void processElementsByQNameIncludingImplicit(@NotNull String qName, @NotNull GlobalSearchScope scope,
                                                      @NotNull IncludeLocalMembersOptions options,
                                                      @NotNull Processor<? super JSPsiElementBase> processor) {
    for (JSPsiElementBase element : findElementsByQNameIncludingImplicit(qName, scope)) {
      if (!processor.process(element)) return;
    }
  }

  public void processElementsByQNameIncludingImplicit(@NotNull String qName, @NotNull GlobalSearchScope scope,
                                                      @NotNull Processor<? super JSPsiElementBase> processor) {
    processElementsByQNameIncludingImplicit(qName, scope, IncludeLocalMembersOptions.ALL, processor);
  }

  /** The members declared directly in the namespace, such as Card.props.title for Card.props. */
  public @NotNull Collection<JSPsiElementBase> findNamespaceMembers(@NotNull String namespace, @NotNull GlobalSearchScope scope) {
    List<JSPsiElementBase> result = new ArrayList<>();
    CommonProcessors.CollectProcessor<String> keys = new CommonProcessors.CollectProcessor<>();
    StubIndex.getInstance().processAllKeys(QUALIFIED_NAME_INDEX, scope.getProject(), keys);
    for (String key : keys.getResults()) {
      if (key.startsWith(namespace + ".") && key.indexOf('.', namespace.length() + 1) < 0) {
        result.addAll(findElementsByQNameIncludingImplicit(key, scope));
      }
    }
    return result;
  }

  public @NotNull Collection<JSPsiElementBase> findNamespaceMembersIncludingLocal(@NotNull String namespace, @NotNull GlobalSearchScope scope) {
    return findNamespaceMembers(namespace, scope);
  }

  public static void index(@NotNull JSPsiElementBase element) {
    element.getProject().index(QUALIFIED_NAME_INDEX, element.getQualifiedName(), element);
  }
}
