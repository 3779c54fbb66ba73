/* Stand-in for the host's JSRecordTypeImpl. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.stream.*;

public class JSRecordTypeImpl extends JSTypeBaseImpl implements JSRecordType {
  private final List<TypeMember> myMembers;

  public JSRecordTypeImpl(@NotNull JSTypeSource source, @NotNull List<? extends TypeMember> members) {
    super(source);
    myMembers = List.copyOf(members);
  }

  @Override
  public @NotNull List<TypeMember> getTypeMembers() {
    return myMembers;
  }

  @Override
  public @NotNull List<PropertySignature> getProperties() {
    return myMembers.stream().filter(PropertySignature.class::isInstance).map(PropertySignature.class::cast).toList();
  }

  @Override
  public @NotNull List<CallSignature> getCallSignatures() {
    return myMembers.stream().filter(CallSignature.class::isInstance).map(CallSignature.class::cast).toList();
  }

  @Override
  public @Nullable PropertySignature findPropertySignature(String name) {
    return getProperties().stream().filter(it -> it.getMemberName().equals(name)).findFirst().orElse(null);
  }

  @Override
  public @NotNull Set<String> getPropertyNames() {
    return getProperties().stream().map(PropertySignature::getMemberName).collect(Collectors.toCollection(LinkedHashSet::new));
  }

  @Override
  public @NotNull JSRecordType asRecordType() {
    return this;
  }

  @Override
  public @NotNull String getTypeText() {
    // Only properties are printed, so call signatures vanish from the text, unlike the real record
    // type.
    return getProperties().stream().map(it -> {
      JSType type = it.getJSType();
      return it.getMemberName() + (it.isOptional() ? "?: " : ": ") + (type != null ? type.getTypeText() : "any");
    }).collect(Collectors.joining(", ", "{", "}"));
  }
}
