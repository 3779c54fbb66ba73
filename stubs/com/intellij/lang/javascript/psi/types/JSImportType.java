/* Stand-in for the host's JSImportType. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.lang.javascript.psi.types.evaluable.*;
import com.intellij.lang.typescript.modules.*;
import com.intellij.psi.*;
import com.intellij.psi.search.*;
import com.intellij.psi.util.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.regex.*;

public class JSImportType extends JSTypeBaseImpl implements JSTypeWithDeclarations {
  private static final Pattern IMPORT = Pattern.compile("import\\(['\"](.+?)['\"]\\)\\.(.+)");
  private final String myText;

  public JSImportType(@NotNull String text, @NotNull JSTypeSource source, @NotNull JSTypeContext context) {
    super(source);
    myText = text;
  }

  public @NotNull String getSimpleText() {
    return myText;
  }

  @Override
  public @NotNull String getTypeText() {
    return myText;
  }

  @Override
  public @NotNull Collection<PsiElement> getDeclarations() {
    PsiElement element = getSource().getSourceElement();
    Matcher matcher = IMPORT.matcher(myText);
    if (element == null || !matcher.matches()) return List.of();
    Collection<PsiElement> modules = new TypeScriptModuleReferenceContributor().resolveReferences(element, matcher.group(1));
    GlobalSearchScope scope = GlobalSearchScope.filesScope(element.getProject(), modules.stream().map(PsiUtilCore::getVirtualFile).filter(Objects::nonNull).toList());
    return new ArrayList<>(JSClassResolver.getInstance().findElementsByQNameIncludingImplicit(matcher.group(2), scope));
  }
}
