/*
 * Decides whether a JavaScript or TypeScript element is acceptable as a completion in a JSX
 * context, in effect whether it looks like a React component. forPlace hands out one shared
 * filter, and only at JSX places; that filter delegates to isReactComponent. isReactComponent
 * dispatches on the element kind: variables and properties are judged by their initializer,
 * declared or inferred type, and function signature; calls by React component calls or a resolved
 * name; functions by name; classes by their extends list and then their hierarchy. Imports and
 * export assignments are accepted, TypeScript modules are rejected, and any other element is
 * accepted.
 */
package com.intellij.react.free;

import com.intellij.lang.ecmascript6.psi.ES6ImportExportDeclarationPart;
import com.intellij.lang.ecmascript6.psi.JSExportAssignment;
import com.intellij.lang.javascript.ecmascript6.TypeScriptUtil;
import com.intellij.lang.javascript.frameworks.jsx.references.JSXResolveUtil;
import com.intellij.lang.javascript.frameworks.react.ReactUtil;
import com.intellij.lang.javascript.psi.JSCallExpression;
import com.intellij.lang.javascript.psi.JSDefinitionExpression;
import com.intellij.lang.javascript.psi.JSExpression;
import com.intellij.lang.javascript.psi.JSFieldVariable;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSFunctionItem;
import com.intellij.lang.javascript.psi.JSFunctionType;
import com.intellij.lang.javascript.psi.JSInitializerOwner;
import com.intellij.lang.javascript.psi.JSNamedElement;
import com.intellij.lang.javascript.psi.JSParameterItem;
import com.intellij.lang.javascript.psi.JSProperty;
import com.intellij.lang.javascript.psi.JSPsiElementBase;
import com.intellij.lang.javascript.psi.JSType;
import com.intellij.lang.javascript.psi.JSTypeDeclarationOwner;
import com.intellij.lang.javascript.psi.JSTypeOwner;
import com.intellij.lang.javascript.psi.JSXmlLiteralExpression;
import com.intellij.lang.javascript.psi.ecma6.JSTypeDeclaration;
import com.intellij.lang.javascript.psi.ecma6.TypeScriptCompileTimeType;
import com.intellij.lang.javascript.psi.ecma6.TypeScriptImportStatement;
import com.intellij.lang.javascript.psi.ecma6.TypeScriptModule;
import com.intellij.lang.javascript.psi.ecma6.TypeScriptSingleType;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.resolve.JSCompletionPlaceFilter;
import com.intellij.lang.javascript.psi.resolve.JSCompletionPlaceFilterProvider;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.psi.types.JSGenericTypeImpl;
import com.intellij.lang.javascript.psi.types.JSNamedType;
import com.intellij.lang.javascript.psi.types.JSSpecialNamedTypeImpl;
import com.intellij.lang.javascript.psi.types.JSTypeContext;
import com.intellij.lang.javascript.psi.types.JSTypeSource;
import com.intellij.lang.javascript.psi.types.JSTypeSubstitutor;
import com.intellij.lang.javascript.psi.types.JSWidenType;
import com.intellij.lang.javascript.psi.types.primitives.JSPrimitiveType;
import com.intellij.lang.javascript.psi.types.primitives.JSStringType;
import com.intellij.lang.javascript.psi.types.structure.JSTypeReference;
import com.intellij.lang.javascript.psi.types.structure.JSTypeStructure;
import com.intellij.lang.javascript.psi.util.JSClassUtils;
import com.intellij.psi.PsiElement;
import com.intellij.util.ThreeState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReactFilterProvider implements JSCompletionPlaceFilterProvider {

  /**
   * Holds no state, so one instance is shared by all places.
   */
  private static final JSCompletionPlaceFilter REACT_COMPLETION_FILTER = new JSCompletionPlaceFilter() {
    @Override
    public boolean isAcceptable(@NotNull JSPsiElementBase element) {
      return isReactComponent(element);
    }
  };

  @Override
  public @Nullable JSCompletionPlaceFilter forPlace(@NotNull PsiElement place) {
    // A null result means completion is not filtered at non-JSX places.
    return JSXResolveUtil.isJSXContextPlace(place) ? REACT_COMPLETION_FILTER : null;
  }

  protected static @Nullable JSExpression getInitializer(@Nullable PsiElement element) {
    // Elements that do not own an initializer give null, which the later checks treat as no
    // initializer.
    return element instanceof JSInitializerOwner ? ((JSInitializerOwner)element).getInitializerOrStub() : null;
  }

  /**
   * Lenient by design: unknown types pass. Only primitives other than string are rejected, so a
   * declared number gives false, a declared string gives true, and a class type gives true.
   */
  protected static boolean isCompatibleComponentType(@Nullable Object typeDeclarationOrJSType) {
    if (typeDeclarationOrJSType == null) {
      return true;
    }
    // A widened type is unwrapped so the originally inferred type is tested rather than its
    // widened form.
    if (typeDeclarationOrJSType instanceof JSWidenType widenType) {
      typeDeclarationOrJSType = widenType.getOriginalType();
    }
    // A declaration is only turned into a type when it is a single named type; any other
    // declaration ends as null and so passes.
    JSType type = typeDeclarationOrJSType instanceof JSType t ? t :
                  typeDeclarationOrJSType instanceof JSTypeDeclaration typeDeclaration ? getPrimitiveType(typeDeclaration) : null;
    return !(type instanceof JSPrimitiveType) || type instanceof JSStringType;
  }

  private static @Nullable JSType getPrimitiveType(@NotNull JSTypeDeclaration typeDeclaration) {
    // The qualified name is looked up as a special built-in type; a missing name or any other
    // declaration kind returns null.
    if (typeDeclaration instanceof TypeScriptSingleType singleType) {
      String name = singleType.getQualifiedTypeName();
      if (name == null) {
        return null;
      }
      return JSSpecialNamedTypeImpl.getSpecialType(name, JSTypeSource.EMPTY_TS_EXPLICITLY_DECLARED, JSTypeContext.INSTANCE, false);
    }
    return null;
  }

  public static boolean isReactComponent(final @Nullable PsiElement candidate) {
    if (candidate == null) {
      return false;
    }
    // Checks run in order and the first one that decides returns; a JSX literal or a React
    // component call as initializer wins outright.
    if (candidate instanceof JSFieldVariable || candidate instanceof JSDefinitionExpression || candidate instanceof JSProperty) {
      JSExpression initializer = getInitializer(candidate);
      if (initializer instanceof JSXmlLiteralExpression) {
        return true;
      }
      if (ReactUtil.isReactComponentCall(initializer)) {
        return true;
      }
      // The declared type element is preferred; the inferred type is fetched only when there is no
      // declaration, so at most one of the two is non-null below.
      JSTypeDeclaration typeDeclaration =
        candidate instanceof JSTypeDeclarationOwner &&
        ((JSTypeDeclarationOwner)candidate).getTypeElement() instanceof JSTypeDeclaration
        ? (JSTypeDeclaration)((JSTypeDeclarationOwner)candidate).getTypeElement()
        : null;
      JSType type = typeDeclaration == null ? ((JSTypeOwner)candidate).getJSType() : null;
      if (isReactComponentTypeName(typeDeclaration) || isReactComponentTypeName(type)) {
        return true;
      }
      // The function to inspect comes from the initializer first, then a function-typed
      // declaration, then the source function of an inferred function type.
      JSFunctionItem jsFunctionItem = initializer instanceof JSFunction ? ((JSFunction)initializer) : null;
      if (jsFunctionItem == null && typeDeclaration instanceof JSFunctionItem) {
        jsFunctionItem = ((JSFunctionItem)typeDeclaration);
      }
      if (jsFunctionItem == null && type instanceof JSFunctionType) {
        jsFunctionItem = ((JSFunctionType)type).getSourceFunctionItem();
      }
      // The signature is judged only when the name passes isComponentName; otherwise control falls
      // to the type compatibility check.
      if (jsFunctionItem != null && JSXResolveUtil.isComponentName(((JSNamedElement)candidate).getName())) {
        return isFunctionComponentBySignature(jsFunctionItem);
      }
      // For example, a variable declared as number with a non-function initializer gives false,
      // while one with no type information gives true.
      return isCompatibleComponentType(typeDeclaration != null ? typeDeclaration : type);
    }
    if (candidate instanceof JSCallExpression) {
      if (ReactUtil.isReactComponentCall(((JSCallExpression)candidate))) {
        return true;
      }
      // When the call resolves to a component name, that name alone decides; otherwise the
      // expression type is checked for compatibility.
      String name = ReactJSXImplementation.resolveCallComponentName(((JSCallExpression)candidate));
      if (name != null) {
        return JSXResolveUtil.isComponentName(name);
      }
      JSType type = JSResolveUtil.getExpressionJSType(((JSExpression)candidate));
      return isCompatibleComponentType(type);
    }
    // Import and export parts are accepted without looking at what they refer to.
    if (candidate instanceof ES6ImportExportDeclarationPart || candidate instanceof TypeScriptImportStatement
        || candidate instanceof JSExportAssignment) {
      return true;
    }
    if (candidate instanceof TypeScriptModule) {
      return false;
    }
    if (candidate instanceof JSFunction) {
      JSFunction function = (JSFunction)candidate;
      // Since && binds tighter than ||, an anonymous default-exported function is accepted; any
      // other function is judged by its name.
      return function.getName() == null && function.isExportedWithDefault() || JSXResolveUtil.isComponentName(function.getName());
    }
    if (candidate instanceof JSClass) {
      return isReactClassComponent(((JSClass)candidate));
    }
    // Any element kind not handled above is accepted.
    return true;
  }

  public static boolean isReactClassComponent(final JSClass jsClass) {
    // Compile-time-only TypeScript types are never class components.
    if (jsClass instanceof TypeScriptCompileTimeType) {
      return false;
    }
    ThreeState componentMarkerPresentInHierarchy = isAcceptableClassComponent(jsClass);
    return switch (componentMarkerPresentInHierarchy) {
      case YES -> true;
      case NO -> false;
      // Only an undecided extends list triggers the strict hierarchy walk.
      case UNSURE -> checkClassHierarchyHasComponent(jsClass, true);
    };
  }

  public static boolean isReactComponentTypeName(@Nullable final JSTypeDeclaration type) {
    if (type instanceof TypeScriptSingleType singleType) {
      String name = singleType.getQualifiedTypeName();
      // The qualified type name is matched against both component name sets, the plain one and the
      // one with the React prefix.
      return ReactUtil.REACT_SINGLE_VARIANT_COMPONENT_NAMES.contains(name) ||
             ReactUtil.REACT_SINGLE_VARIANT_COMPONENT_NAMES_WITH_REACT_PREFIX.contains(name);
    }
    return false;
  }

  public static boolean isReactComponentTypeName(@Nullable JSType type) {
    if (type == null) {
      return false;
    }
    // A generic type is reduced to its base type, so the base name is what gets matched.
    if (type instanceof JSGenericTypeImpl) {
      type = ((JSGenericTypeImpl)type).getType();
    }
    return JSNamedType.isNamedTypeWithNames(type, ReactUtil.REACT_SINGLE_VARIANT_COMPONENT_NAMES) ||
           JSNamedType.isNamedTypeWithNames(type, ReactUtil.REACT_SINGLE_VARIANT_COMPONENT_NAMES_WITH_REACT_PREFIX);
  }

  public static @NotNull ThreeState isAcceptableClassComponent(@NotNull JSClass jsClass) {
    // Interfaces and classes with no extends list give NO; any class with an extends list gives
    // YES or UNSURE, never NO.
    if (!jsClass.isInterface() && jsClass.getExtendsList() != null) {
      String[] texts = jsClass.getExtendsList().getReferenceTexts();
      for (String text : texts) {
        // Any extends text qualified with "React." is accepted at once, for example
        // "React.PureComponent".
        if (text.startsWith("React.")) return ThreeState.YES;
        // Only the last dotted segment is kept when a dot follows at least one character and
        // precedes at least one more: "lib.Component" becomes "Component", while "Foo." is left as
        // it is.
        int index = text.lastIndexOf(".");
        if (index > 0 && text.length() > index + 1) {
          text = text.substring(index + 1);
        }
        if (ReactUtil.REACT_COMPONENT_NAMES.contains(text)) {
          return ThreeState.YES;
        }
      }
      return ThreeState.UNSURE;
    }
    return ThreeState.NO;
  }

  public static boolean isFunctionComponentBySignature(@NotNull JSFunctionItem element) {
    JSTypeStructure returnedType = element.getReturnTypeStructure();
    // A primitive return type rules the function out; otherwise only the parameter count decides,
    // and at most two parameters are accepted.
    if (returnedType instanceof JSTypeReference typeReference && typeReference.isPrimitive()) {
      return false;
    }
    JSParameterItem[] parameters = element.getParameters();
    return parameters.length <= 2;
  }

  public static boolean checkClassHierarchyHasComponent(@NotNull JSClass jsClass, boolean strict) {
    // The processor returns false to stop at the first matching parent: in strict mode the parent
    // name must be in REACT_COMPONENT_NAMES, otherwise any name containing "Component" matches; a
    // parent with no name lets the walk continue.
    TypeScriptUtil.JSClassHierarchyProcessor processor = (@NotNull JSClass parentCandidate,
                                                          @NotNull JSTypeSubstitutor jsTypeSubstitutor,
                                                          boolean isImplementedInterface) -> {
      String parentCandidateName = parentCandidate.getName();
      return strict ? parentCandidateName == null || !ReactUtil.REACT_COMPONENT_NAMES.contains(parentCandidateName) :
             parentCandidateName == null || !parentCandidateName.contains("Component");
    };
    // Under the processor convention a stopped walk returns false, so negating it yields true
    // exactly when a matching parent was found.
    return !JSClassUtils.processClassesInHierarchy(jsClass, false, processor);
  }
}
