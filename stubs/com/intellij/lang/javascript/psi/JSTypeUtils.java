/* Stand-in for the host's JSTypeUtils. */
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.types.*;
import com.intellij.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public final class JSTypeUtils {
  public static Object @NotNull [] getTypeInvalidationDependencies() {
    // Returns no dependencies here, so values cached with it are never invalidated; the host
    // returns PSI modification trackers.
    return new Object[0];
  }

  public static boolean isNullOrAny(@Nullable JSType type) {
    return type == null || type instanceof JSAnyType;
  }

  public static @Nullable JSType getTypeOfElement(@Nullable PsiElement element) {
    return element instanceof JSTypeOwner ? ((JSTypeOwner)element).getJSType() : null;
  }

  /** A union without its null and undefined parts. */
  public static JSType getValuableType(@Nullable JSType type, @Nullable PsiElement context) {
    if (!(type instanceof JSUnionType union)) return type;
    List<JSType> types = union.getTypes().stream().filter(it -> !JSNamedType.isNamedTypeWithName(it, "null") && !JSNamedType.isNamedTypeWithName(it, "undefined")).toList();
    return types.isEmpty() ? type : JSCompositeTypeFactory.createUnionType(type.getSource(), types);
  }

  /** Replaces a type named after a type parameter with its argument. */
  public static JSType applyGenericArguments(@Nullable JSType type, @Nullable JSTypeSubstitutor substitutor) {
    // Only a top-level named type is swapped; type parameters nested in unions or generics stay as
    // they are.
    JSType argument = type instanceof JSNamedType && substitutor != null ? substitutor.get(type.getTypeText()) : null;
    return argument != null ? argument : type;
  }

  public static @Nullable JSType getSingleGenericArgTypeFromGenericType(@NotNull JSGenericTypeImpl type, @NotNull Predicate<JSType> condition, boolean checkArguments) {
    return condition.test(type.getType()) && type.getArguments().size() == 1 ? type.getArguments().get(0) : null;
  }

  public static @NotNull Stream<JSFunctionType> getFunctionType(@Nullable JSType type, boolean allowJSFunction, @Nullable PsiElement context) {
    if (type instanceof JSFunctionType function) return Stream.of(function);
    if (type instanceof JSUnionType union) return union.getTypes().stream().flatMap(it -> getFunctionType(it, allowJSFunction, context));
    if (type instanceof JSRecordType record) return record.getCallSignatures().stream().map(JSRecordType.CallSignature::getFunctionType);
    return Stream.empty();
  }

  public static @Nullable JSType unwrapType(@Nullable JSType type) {
    return type instanceof JSWidenType widen ? widen.getOriginalType() : type;
  }
}
