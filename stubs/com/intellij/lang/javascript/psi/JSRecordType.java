/* Stand-in for the host's JSRecordType: a type as its members. */
package com.intellij.lang.javascript.psi;

import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public interface JSRecordType extends JSType {
  @NotNull List<TypeMember> getTypeMembers();

  @NotNull List<PropertySignature> getProperties();

  @NotNull List<CallSignature> getCallSignatures();

  @Nullable PropertySignature findPropertySignature(String name);

  default boolean hasProperty(String name) {
    return findPropertySignature(name) != null;
  }

  default boolean hasProperties() {
    return !getProperties().isEmpty();
  }

  default boolean hasMembers() {
    return !getTypeMembers().isEmpty();
  }

  @NotNull Set<String> getPropertyNames();

  interface TypeMember {
  }

  interface PropertySignature extends TypeMember {
    @NotNull String getMemberName();

    @Nullable JSType getJSType();

    boolean isOptional();

    @NotNull MemberSource getMemberSource();
  }

  interface MemberSource {
    @Nullable PsiElement getSingleElement();
  }

  interface CallSignature extends TypeMember {
    boolean hasNew();

    @Nullable JSType getReturnType();

    @NotNull JSFunctionType getFunctionType();
  }
}
