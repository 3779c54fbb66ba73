/* Stand-in for the host's JSClassUtils: walks the classes that a class extends. */
package com.intellij.lang.javascript.psi.util;

import com.intellij.lang.javascript.ecmascript6.*;
import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class JSClassUtils {
  /** Returns false as soon as the processor does. */
  public static boolean processClassesInHierarchy(@NotNull JSClass aClass, boolean processSelf, @NotNull TypeScriptUtil.JSClassHierarchyProcessor processor) {
    return process(aClass, processSelf, processor, new HashSet<>());
  }

  private static boolean process(JSClass aClass, boolean processSelf, TypeScriptUtil.JSClassHierarchyProcessor processor, Set<JSClass> visited) {
    if (!visited.add(aClass)) return true;
    if (processSelf && !processor.process(aClass, JSTypeSubstitutor.EMPTY, false)) return false;
    if (aClass.getExtendsList() == null) return true;
    for (JSReferenceListMember member : aClass.getExtendsList().getMembers()) {
      List<PsiElement> candidates = new ArrayList<>(JSStubBasedPsiTreeUtil.findLocalDeclarations(member.getReferenceText(), aClass));
      candidates.addAll(JSClassResolver.getInstance().findElementsByQNameIncludingImplicit(member.getReferenceText(), aClass.getResolveScope()));
      for (PsiElement candidate : candidates) {
        if (candidate instanceof JSClass superClass && !process(superClass, true, processor, visited)) return false;
      }
    }
    return true;
  }
}
