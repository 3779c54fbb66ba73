/* Stand-in for the host's base of union and intersection types. */
package com.intellij.lang.javascript.psi.types;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.stream.*;

public abstract class JSCompositeTypeBaseImpl extends JSTypeBaseImpl {
  private final List<JSType> myTypes;
  private final String mySeparator;

  protected JSCompositeTypeBaseImpl(@NotNull JSTypeSource source, @NotNull List<JSType> types, @NotNull String separator) {
    super(source);
    myTypes = List.copyOf(types);
    mySeparator = separator;
  }

  public @NotNull List<JSType> getTypes() {
    return myTypes;
  }

  @Override
  public @NotNull String getTypeText() {
    return myTypes.stream().map(JSType::getTypeText).collect(Collectors.joining(mySeparator));
  }

  @Override
  public @NotNull JSRecordType asRecordType() {
    List<JSRecordType.TypeMember> members = new ArrayList<>();
    Set<String> names = new HashSet<>();
    for (JSType type : myTypes) {
      for (JSRecordType.TypeMember member : type.asRecordType().getTypeMembers()) {
        if (!(member instanceof JSRecordType.PropertySignature property) || names.add(property.getMemberName())) members.add(member);
      }
    }
    return new JSRecordTypeImpl(getSource(), members);
  }
}
