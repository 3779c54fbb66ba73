/*
 * Supplies import candidates for React components that are default-exported, looking them up by
 * name in the stub index of default-exported React components. A factory builds a provider for
 * every import context except specifiers, and the provider fixes its search scope once, from the
 * import place, when it is constructed. processCandidates turns matching export assignments into
 * candidates through the shared ES6 candidate builder. collectNames reports the index keys so they
 * can be offered as names.
 */
package com.intellij.react.free;

import com.intellij.lang.ecmascript6.psi.JSExportAssignment;
import com.intellij.lang.ecmascript6.psi.impl.ES6CreateImportUtil;
import com.intellij.lang.javascript.modules.JSImportPlaceInfo;
import com.intellij.lang.javascript.modules.imports.JSImportCandidatesBase;
import com.intellij.lang.javascript.modules.imports.providers.ES6ExportedCandidatesProvider;
import com.intellij.lang.javascript.modules.imports.providers.JSCandidatesProcessor;
import com.intellij.lang.javascript.modules.imports.providers.JSImportCandidatesProvider;
import com.intellij.lang.javascript.psi.stubs.JSExportDefaultReactComponentIndex;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;

import java.util.Collection;
import java.util.function.Consumer;

import one.util.streamex.StreamEx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ES6ExportedReactCandidatesProvider extends JSImportCandidatesBase {

  public static class MyFactory implements JSImportCandidatesProvider.CandidatesFactory {
    @Override
    public @Nullable JSImportCandidatesProvider createProvider(@NotNull JSImportPlaceInfo placeInfo) {
      // Returning null means no React candidates are offered when the import target is a
      // specifier.
      return placeInfo.getImportContext() != JSImportPlaceInfo.ImportContext.SPECIFIER ? new ES6ExportedReactCandidatesProvider(placeInfo) : null;
    }
  }

  private final @NotNull GlobalSearchScope myExportedElementsScope;


  public ES6ExportedReactCandidatesProvider(@NotNull JSImportPlaceInfo placeInfo) {
    super(placeInfo);
    // Computed once here and reused by every processCandidates call, so the scope always reflects
    // the place given at construction.
    myExportedElementsScope = ES6CreateImportUtil.createSymbolToImportSearchScope(getProject(), placeInfo.getPlace());
  }

  @Override
  public void processCandidates(@NotNull String name,
                                @NotNull JSCandidatesProcessor processor) {
    Collection<JSExportAssignment> elements = StubIndex.getElements(JSExportDefaultReactComponentIndex.KEY, name,
                                                                    getProject(),
                                                                    myExportedElementsScope, JSExportAssignment.class);
    // Scope filtering runs before distinct, so duplicate index hits yield one candidate;
    // createCandidate may return null, and nonNull drops those before the processor sees them.
    StreamEx.of(elements)
      .filter(el -> myPlaceInfo.isScopeAcceptable(el))
      .distinct()
      .map(el -> ES6ExportedCandidatesProvider.createCandidate(name, el, myPlaceInfo))
      .nonNull()
      .forEach(processor::processCandidate);
  }

  @Override
  public void collectNames(@NotNull Consumer<String> consumer) {
    // Keys are read for the whole project, not limited to myExportedElementsScope, so a name
    // offered here can still yield no candidate in processCandidates.
    StubIndex.getInstance().processAllKeys(JSExportDefaultReactComponentIndex.KEY, myPlaceInfo.getProject(),
                                           (key) -> {
                                             consumer.accept(key);
                                             // Returning true keeps the key walk going, so no key
                                             // is skipped.
                                             return true;
                                           });
  }
}
