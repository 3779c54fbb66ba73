/* Stand-in for the host's TypeScriptJSXComponentUtil. */
package com.intellij.lang.javascript.frameworks.jsx.tsx;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.lang.javascript.psi.types.recordImpl.*;
import com.intellij.psi.*;
import com.intellij.psi.xml.*;
import org.jetbrains.annotations.*;

import java.util.*;

public final class TypeScriptJSXComponentUtil {
  /** The tag's attributes as a record, each typed by its value. */
  public static @NotNull JSRecordTypeImpl createRecordTypeFromTag(@NotNull XmlTag tag, @NotNull PsiElement component) {
    JSTypeSource source = JSTypeSourceFactory.createTypeSource(tag, true);
    List<JSRecordType.TypeMember> members = new ArrayList<>();
    for (XmlAttribute attribute : tag.getAttributes()) {
      PsiElement value = attribute.getValueElement();
      PsiElement expression = value != null && value.getChildren().length > 0 ? value.getChildren()[0] : value;
      JSType type = Objects.requireNonNullElse(JSTypeUtils.getTypeOfElement(expression), JSAnyType.get(source));
      members.add(new PropertySignatureImpl(attribute.getName(), type, false, false, attribute));
    }
    return new JSRecordTypeImpl(source, members);
  }

  /** The stand-in infers no type arguments from a tag. */
  public static @NotNull JSTypeSubstitutor getGenericSubstitutorForTag(@NotNull PsiElement component, @NotNull XmlTag tag) {
    return JSTypeSubstitutor.EMPTY;
  }
}
