/* Stand-in for the host's JSClassImpl: a class with its extends list and members. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecmal4.*;
import com.intellij.lang.javascript.psi.types.*;
import com.intellij.lang.javascript.psi.types.recordImpl.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;

public class JSClassImpl extends JSElementImpl implements JSClass {
  private final @Nullable JSReferenceList myExtendsList;

  public JSClassImpl(@NotNull String name, @Nullable JSReferenceList extendsList, PsiElement... members) {
    super(name, members);
    add(extendsList);
    myExtendsList = extendsList;
  }

  @Override
  public @Nullable JSReferenceList getExtendsList() {
    return myExtendsList;
  }

  @Override
  public @Nullable JSField findFieldByName(String name) {
    for (PsiElement child : getChildren()) {
      if (child instanceof JSField field && field.getName() != null && field.getName().equals(name)) return field;
    }
    return null;
  }

  @Override
  public boolean isInterface() {
    return false;
  }

  @Override
  public @NotNull JSType getJSType() {
    return createMembersRecord(this);
  }

  /** The record of the named members among the children of an element. */
  public static @NotNull JSRecordType createMembersRecord(@NotNull PsiElement owner) {
    List<JSRecordType.TypeMember> members = new ArrayList<>();
    for (PsiElement child : owner.getChildren()) {
      if (child instanceof JSNamedElement named && child instanceof JSTypeOwner typed && named.getName() != null) {
        boolean optional = child instanceof JSVariableImpl variable && variable.isOptional();
        members.add(new PropertySignatureImpl(named.getName(), typed.getJSType(), optional, false, child));
      }
    }
    return new JSRecordTypeImpl(JSTypeSourceFactory.createTypeSource(owner, true), members);
  }
}
