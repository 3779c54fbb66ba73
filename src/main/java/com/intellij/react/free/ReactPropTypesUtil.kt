/*
 * Finds the props a React component accepts, so JSX tags and propTypes declarations can be
 * resolved and typed. One path reads legacy propTypes object literals: resolveNamespacePropTypes
 * finds a component's propTypes declarations, getPropTypesForNamespaceElement follows
 * initializers, references and getters to an object literal, and each property becomes an implicit
 * element. A second path starts at getGenericPropType, which gathers props types for every element
 * behind a tag through getPropsTypeFromPsiElementImpl (class fields, generic arguments, function
 * parameters, call and construct signatures) and lets chooseOverload pick among them by the tag's
 * attributes. processPropTypesExpression and toPropType convert between PropTypes validator
 * expressions and JS types in both directions, and getResultPropsFromServer reads props from the
 * TypeScript service when a registry flag is on. The object holds no state; the only guard across
 * calls is the RecursionManager key used for spreads.
 */
package com.intellij.react.free

import com.intellij.codeInsight.completion.CompletionUtil
import com.intellij.javascript.typeEngine.getAllCallSignatures
import com.intellij.javascript.typeEngine.getAllConstructSignatures
import com.intellij.javascript.typeEngine.getProperties
import com.intellij.javascript.types.TSSymbol
import com.intellij.javascript.types.TSSymbolFlags
import com.intellij.lang.javascript.DialectDetector
import com.intellij.lang.javascript.flow.psi.impl.FlowJSTypeCastImpl
import com.intellij.lang.javascript.frameworks.jsx.JSXProp
import com.intellij.lang.javascript.frameworks.jsx.JSXProps
import com.intellij.lang.javascript.frameworks.jsx.tsx.TypeScriptJSXComponentUtil
import com.intellij.lang.javascript.frameworks.react.ReactUtil
import com.intellij.lang.javascript.psi.JSArrayLiteralExpression
import com.intellij.lang.javascript.psi.JSCallExpression
import com.intellij.lang.javascript.psi.JSDefinitionExpression
import com.intellij.lang.javascript.psi.JSElement
import com.intellij.lang.javascript.psi.JSExpression
import com.intellij.lang.javascript.psi.JSField
import com.intellij.lang.javascript.psi.JSFunction
import com.intellij.lang.javascript.psi.JSFunctionType
import com.intellij.lang.javascript.psi.JSInitializerOwner
import com.intellij.lang.javascript.psi.JSLiteralExpression
import com.intellij.lang.javascript.psi.JSObjectLiteralExpression
import com.intellij.lang.javascript.psi.JSParameterListElement
import com.intellij.lang.javascript.psi.JSProperty
import com.intellij.lang.javascript.psi.JSPsiElementBase
import com.intellij.lang.javascript.psi.JSQualifiedName
import com.intellij.lang.javascript.psi.JSRecordType
import com.intellij.lang.javascript.psi.JSReferenceExpression
import com.intellij.lang.javascript.psi.JSSpreadExpression
import com.intellij.lang.javascript.psi.JSType
import com.intellij.lang.javascript.psi.JSTypeUtils
import com.intellij.lang.javascript.psi.ecma6.JSTypeDeclaration
import com.intellij.lang.javascript.psi.ecma6.TypeScriptFunction
import com.intellij.lang.javascript.psi.ecma6.TypeScriptInterface
import com.intellij.lang.javascript.psi.ecma6.TypeScriptTypeAlias
import com.intellij.lang.javascript.psi.ecma6.impl.JSLocalImplicitElementImpl
import com.intellij.lang.javascript.psi.ecmal4.JSClass
import com.intellij.lang.javascript.psi.impl.JSPsiImplUtils
import com.intellij.lang.javascript.psi.resolve.ES6QualifiedNameResolver
import com.intellij.lang.javascript.psi.resolve.JSClassResolver
import com.intellij.lang.javascript.psi.resolve.JSEvaluateContext
import com.intellij.lang.javascript.psi.resolve.JSGenericTypesEvaluatorBase
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil
import com.intellij.lang.javascript.psi.resolve.JSServicePoweredTypeEngineEvaluator
import com.intellij.lang.javascript.psi.resolve.JSTypeEvaluator
import com.intellij.lang.javascript.psi.resolve.JSVariantRecordTypeConverter
import com.intellij.lang.javascript.psi.stubs.JSImplicitElement
import com.intellij.lang.javascript.psi.stubs.impl.JSImplicitElementImpl
import com.intellij.lang.javascript.psi.types.JSAnyType
import com.intellij.lang.javascript.psi.types.JSArrayType
import com.intellij.lang.javascript.psi.types.JSArrayTypeImpl
import com.intellij.lang.javascript.psi.types.JSCompositeTypeFactory
import com.intellij.lang.javascript.psi.types.JSContext
import com.intellij.lang.javascript.psi.types.JSGenericTypeImpl
import com.intellij.lang.javascript.psi.types.JSIntersectionType
import com.intellij.lang.javascript.psi.types.JSNamedType
import com.intellij.lang.javascript.psi.types.JSNamedTypeFactory
import com.intellij.lang.javascript.psi.types.JSPsiBasedTypeOfType
import com.intellij.lang.javascript.psi.types.JSRecordTypeImpl
import com.intellij.lang.javascript.psi.types.JSResolvableType
import com.intellij.lang.javascript.psi.types.JSTypeSource
import com.intellij.lang.javascript.psi.types.JSTypeSourceFactory
import com.intellij.lang.javascript.psi.types.JSUnionType
import com.intellij.lang.javascript.psi.types.TypeScriptJSFunctionTypeImpl
import com.intellij.lang.javascript.psi.types.evaluable.JSTypeWithDeclarations
import com.intellij.lang.javascript.psi.types.primitives.JSBooleanType
import com.intellij.lang.javascript.psi.types.primitives.JSNumberType
import com.intellij.lang.javascript.psi.types.primitives.JSStringType
import com.intellij.lang.javascript.psi.types.recordImpl.PropertySignatureImpl
import com.intellij.lang.javascript.psi.types.typescript.TypeScriptCompilerObjectType
import com.intellij.lang.javascript.psi.util.JSStubBasedPsiTreeUtil
import com.intellij.openapi.util.Pair
import com.intellij.openapi.util.RecursionManager
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.text.StringUtil
import com.intellij.psi.PsiElement
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.xml.XmlTag
import com.intellij.util.ArrayUtil
import com.intellij.util.CommonProcessors
import com.intellij.util.SmartList
import com.intellij.xml.util.XmlTagUtil
import org.jetbrains.annotations.Contract

object ReactPropTypesUtil {
  @JvmStatic
  fun resolveNamespacePropTypes(reactComponent: ReactComponent, scope: GlobalSearchScope): Sequence<JSPsiElementBase> {
    // Every occurrence of ".props" is replaced, so a namespace such as Button.props becomes
    // Button.propTypes, the qualified name under which the propTypes declarations are found.
    val namespace = reactComponent.namespace.replace(".props", ".propTypes")

    val processor = CommonProcessors.CollectProcessor<JSPsiElementBase>()
    // Collects every element with that qualified name in the scope, local members and implicit
    // elements included.
    JSClassResolver.getInstance()
      .processElementsByQNameIncludingImplicit(namespace, scope, JSClassResolver.IncludeLocalMembersOptions.ALL, processor)

    if (processor.results.isEmpty()) {
      return emptySequence()
    }
    // The sequence is lazy, so resolution runs only when the caller iterates it; distinct drops
    // elements reached through more than one declaration.
    return processor.results.asSequence().flatMap {
      getPropTypesForNamespaceElement(it)
    }.distinct()
  }

  /**
   * Follows a propTypes declaration to an object literal: an initializer, then an assigned
   * reference or value, then a getter with a single return. Anything that does not end in an
   * object literal yields nothing.
   */
  private fun getPropTypesForNamespaceElement(element: JSPsiElementBase): Sequence<JSPsiElementBase> {
    // Each meaningful element is resolved on its own, and the results of all of them are
    // concatenated.
    return JSStubBasedPsiTreeUtil.calculateMeaningfulElements(element).asSequence().flatMap {
      var newResolved: PsiElement? = it
      //it can be define propTypes
      if (newResolved is JSInitializerOwner) {
        val initializer = newResolved.initializerOrStub
        if (initializer != null) {
          newResolved = initializer
        }
      }

      if (newResolved is JSDefinitionExpression) {
        // A non-blank result means the right side of an assignment such as `Foo.propTypes =
        // shared` is a reference; a blank one means the assigned value is used directly.
        val reference = JSPsiImplUtils.getInitializerReference(newResolved)
        if (reference.isNullOrBlank()) {
          val initializerOrStub = newResolved.initializerOrStub
          if (initializerOrStub != null) {//objLiteral
            newResolved = initializerOrStub
          }
        }
        else {
          // Takes the first resolved target of the reference; null when it does not resolve, which
          // later falls through to an empty result.
          newResolved = ES6QualifiedNameResolver(newResolved, true).resolveQualifiedName(reference).firstOrNull()
        }
      }

      // Handles `static get propTypes() { return {...} }`; a getter with zero or several return
      // expressions is left as is and yields nothing.
      if (newResolved is JSFunction && newResolved.isGetProperty) {
        val returnedExpressions = JSStubBasedPsiTreeUtil.findReturnedExpressions(newResolved)
        if (returnedExpressions.size == 1) {
          newResolved = returnedExpressions.firstOrNull()
        }
      }

      if (newResolved is JSObjectLiteralExpression) {
        convertObjectLiteralToPropsType(newResolved)
      }
      else {
        emptySequence()
      }
    }
  }

  /**
   * Walks the literal's entries in source order: plain properties go through addSimpleProperty and
   * spreads through addSpreadProperties. Entries of any other kind are skipped.
   */
  private fun convertObjectLiteralToPropsType(expression: JSObjectLiteralExpression): Sequence<JSPsiElementBase> {
    val properties: Array<JSElement> = expression.propertiesIncludingSpreads
    if (properties.isEmpty()) {
      return emptySequence()
    }
    val result = SmartList<JSPsiElementBase>()
    for (element in properties) {
      if (element is JSProperty) {
        addSimpleProperty(result, element)
      }
      else if (element is JSSpreadExpression) {
        addSpreadProperties(result, element)
      }
    }
    return result.asSequence()
  }

  private fun addSpreadProperties(result: MutableList<JSPsiElementBase>, element: JSSpreadExpression) {
    // A spread outside any file contributes nothing.
    element.containingFile ?: return
    val type = element.innerExpressionType ?: return
    // Reads the spread's properties from the record view of its evaluated type.
    val recordType = type.asRecordType()
    val properties = recordType.properties
    for (member in properties) {
      val sourceElement = member.getMemberSource().singleElement
      // A property backed by a single JSProperty is handled like a direct entry, so it gets the
      // same implicit props element; members without a single PSI source are dropped.
      if (sourceElement is JSProperty) {
        addSimpleProperty(result, sourceElement)
        continue
      }
      if (sourceElement is JSPsiElementBase) {
        result.add(sourceElement)
      }
    }
    // When the type exposes no properties but carries declarations, those declarations are
    // resolved again as propTypes elements.
    if (properties.isEmpty() && type is JSTypeWithDeclarations) {

      // Guards against spreads whose declarations lead back to this spread, for example two
      // propTypes objects spreading each other; the re-entrant call returns null and nothing is
      // added.
      RecursionManager.doPreventingRecursion<List<JSPsiElementBase>>(element,
                                                                     false) {
        type.declarations
          .filterIsInstance<JSPsiElementBase>()
          .flatMap {
            getPropTypesForNamespaceElement(it)
          }.toList()
      }?.let { result.addAll(it) }

    }
  }

  /**
   * Properties without a name, such as computed keys, are skipped. Indexed implicit elements are
   * preferred: property `size` in Foo.propTypes matches an element named Foo.props.size, and the
   * first match wins.
   */
  private fun addSimpleProperty(result: MutableList<JSPsiElementBase>, property: JSProperty) {
    val name = property.name ?: return
    val data = property.indexingData
    if (data != null) {
      val elements = data.implicitElements
      if (elements != null) {
        for (element in elements) {
          val qualifiedName = element.qualifiedName
          if (qualifiedName.endsWith("props.${element.name}")) {
            result.add(element)
            return
          }
        }
      }
    }

    // With no matching indexed element, an untyped local implicit element named after the property
    // stands in, anchored at the property.
    result.add(createSimpleImplicitElement(property, name))
  }

  /**
   * Member name that PropTypes appends to a validator to mark a prop as mandatory.
   */
  const val PROPS_IS_REQUIRED_NAME = "isRequired"

  @JvmStatic
  fun createImplicitReactPropsElement(property: JSProperty, prop: JSQualifiedName): JSImplicitElementImpl {
    val propBuilder = JSImplicitElementImpl.Builder(prop, property).setType(JSImplicitElement.Type.Property).setOptional(true)

    val value = property.value
    if (value != null) {
      val pair = processPropTypesExpression(value)
      propBuilder.setJSType(pair.first).setOptional(!pair.second)
    }
    return propBuilder.toImplicitElement()!!
  }

  /**
   * Produces a local implicit element with no type.
   */
  private fun createSimpleImplicitElement(property: JSProperty, name: String) =
    JSLocalImplicitElementImpl(name, null, property, JSImplicitElement.Type.Property)


  @JvmStatic
  fun getClassComponentGenericType(contextClass: JSClass, isState: Boolean): JSType? {
    // The props or state type is the type of the matching extends argument, or null when none
    // matches.
    return getClassComponentGenericDeclaration(contextClass, isState)?.jsType
  }

  @JvmStatic
  fun getClassComponentGenericDeclaration(contextClass: JSClass, isState: Boolean): JSTypeDeclaration? {
    // Scans extends members in order, and the first member naming a React component class with
    // enough type arguments wins. Index 0 is used for props and index 1 for state.
    contextClass.extendsList?.let { list ->
      list.members.forEach {
        val text = it.referenceText
        if (text != null && isPossibleReactClassName(text)) {
          val arguments = it.typeArguments
          val startIndex = if (isState) 1 else 0
          if (arguments.size > startIndex) {
            // Props is slot 0 and state slot 1, also with a third (snapshot) argument. With only one
            // argument no state type is found and the next extends member is tried.
            return arguments[startIndex]
          }
        }
      }
    }
    return null
  }

  @JvmStatic
  fun isPossibleReactClassName(text: String): Boolean {
    // Keeps the text after the last dot: "React.PureComponent" gives index 6 and "PureComponent".
    // Without a dot, index is 0 and the whole text is checked; a trailing dot also falls back to
    // the whole text.
    val index = text.lastIndexOf('.') + 1
    val className = if (text.contains(".") && index < text.length) text.substring(index) else text
    return ReactUtil.REACT_COMPONENT_NAMES.contains(className)
  }

  /**
   * Maps a PropTypes validator expression to its JS type and whether it is required. Only
   * reference and method names are checked, never the qualifier, so `PropTypes.string` and
   * `T.string` map alike.
   */
  private fun processPropTypesExpression(expression: JSExpression): Pair<JSType?, Boolean> {
    var expression: JSExpression? = expression
    var isRequired = false
    // Only one trailing `.isRequired` is stripped: `PropTypes.number.isRequired` sets the flag and
    // continues with `PropTypes.number`.
    if (expression is JSReferenceExpression && PROPS_IS_REQUIRED_NAME == expression.referenceName) {
      isRequired = true
      expression = expression.getQualifier()
    }

    val emptySource = JSTypeSource.EMPTY

    if (expression is JSReferenceExpression) {
      val name = expression.referenceName
      if (name == "object" || name == "array" || name == "symbol") {  // array and object are not valid names
        return Pair.create(JSNamedTypeFactory.createType(StringUtil.capitalize(name), emptySource, JSContext.INSTANCE), isRequired)
      }
      // These two validator names are already the type names.
      if (name == "string" || name == "number") {
        return Pair.create(JSNamedTypeFactory.createType(name, emptySource, JSContext.INSTANCE), isRequired)
      }
      // The validator `bool` maps to the type name boolean.
      if (name == "bool") {
        return Pair.create(JSNamedTypeFactory.createType("boolean", emptySource, JSContext.INSTANCE), isRequired)
      }
      if (name == "func") {
        return Pair.create(JSNamedTypeFactory.createFunctionType(emptySource), isRequired)
      }
    }

    // Handles validator factories called with arguments; a name that matches none of them, such as
    // oneOfType, falls through to any.
    if (expression is JSCallExpression) {
      val methodExpression = expression.methodExpression
      // A callee that is not a plain reference cannot be identified, so the prop is typed any.
      if (methodExpression !is JSReferenceExpression) {
        return Pair.create(JSAnyType.get(emptySource), isRequired)
      }

      val name = methodExpression.referenceName
      val arguments: Array<JSExpression> = expression.arguments
      val firstArgument = arguments.firstOrNull()

      // `instanceOf(Date)` becomes a named type built from the argument's source text; a
      // non-reference argument falls through to any.
      if (StringUtil.equals(name, "instanceOf")) {
        if (firstArgument is JSReferenceExpression) {
          val text = firstArgument.text
          return Pair.create(JSNamedTypeFactory.createType(text, emptySource, JSContext.INSTANCE), isRequired)
        }
      }

      // `shape({...})` becomes a record type, one property per entry that has both a name and a
      // value, each typed recursively.
      if (StringUtil.equals(name, "shape")) {
        if (firstArgument is JSObjectLiteralExpression) {
          val properties: MutableList<JSRecordType.PropertySignature> = ArrayList()
          for (property in firstArgument.properties) {
            val propertyName = property.name
            val value = property.value
            if (propertyName != null && value != null) {
              val pair = processPropTypesExpression(value)
              // Nested shape members are optional unless marked isRequired.
              properties.add(PropertySignatureImpl(propertyName, pair.first, !pair.second, false))
            }
          }
          return Pair.create(JSRecordTypeImpl(emptySource, properties), isRequired)
        }
      }

      if (StringUtil.equals(name, "oneOf")) {
        // `oneOf(['a', 'b'])` becomes a union of the literal constant types; array elements that
        // are not literals are dropped.
        if (firstArgument is JSArrayLiteralExpression) {
          val types = firstArgument.expressions.mapNotNull {
            (it as? JSLiteralExpression)?.let { JSTypeEvaluator.getTypeFromConstant(it) }
          }
          return Pair.create(JSCompositeTypeFactory.createUnionType(emptySource, types), isRequired)
        }
      }

      if (StringUtil.equals(name, "arrayOf")) {
        // `arrayOf(PropTypes.number)` becomes an array of number; the element validator's
        // isRequired flag is discarded.
        if (firstArgument != null) {
          val pair = processPropTypesExpression(firstArgument)
          return Pair.create(JSArrayTypeImpl(pair.first, emptySource), isRequired)
        }
      }
    }

    // Unrecognised shapes are typed any, but a stripped isRequired is still reported.
    return Pair.create(JSAnyType.get(emptySource), isRequired)
  }


  @JvmStatic
  fun toPropType(qualifier: String?, type: JSType?, context: PsiElement): String {
    var type = type
    if (JSNamedType.isNamedTypeWithName(type, "JSX.Element")) {
      return qualifier + ".element"
    }
    if (JSNamedType.isNamedTypeWithName(type, "ReactNode")) {
      return qualifier + ".node"
    }

    if (JSTypeUtils.getFunctionType(type, false, context).anyMatch { !JSTypeUtils.isNullOrAny(it) }) {
      return qualifier + ".func"
    }
    type = JSTypeUtils.unwrapType(type)
    if (type is JSRecordType) {
      val typeMembers: List<JSRecordType.TypeMember> = type.typeMembers
      // Only property signatures are emitted, with nested types converted recursively and no
      // isRequired. For example {a: string, b: number} gives
      // "PropTypes.shape({a:PropTypes.string,b:PropTypes.number})".
      return qualifier + String.format(".shape({%s})",
                                       typeMembers.filterIsInstance<JSRecordType.PropertySignature>().joinToString(separator = ",") {
                                         it.memberName + ":" + toPropType(qualifier, it.jsType, context)
                                       })
    }
    if (type is JSBooleanType) {
      return qualifier + ".bool"
    }
    if (type is JSStringType) {
      return qualifier + ".string"
    }
    if (type is JSNumberType) {
      return qualifier + ".number"
    }
    if (type is JSArrayType) {
      // An array of numbers gives "PropTypes.arrayOf(PropTypes.number)".
      return qualifier + String.format(".arrayOf(%s)", toPropType(qualifier, type.type, context))
    }

    return qualifier + ".any"
  }


  @JvmStatic
  fun getGenericPropType(tag: XmlTag, reactComponent: ReactComponent): JSType? {
    if (!DialectDetector.isJSX(tag)) return null
    val elements = reactComponent.elements
    if (elements.isEmpty()) return null


    val results = SmartList<JSType>()
    for (component in elements) {
      results.addAll(getPropsTypeFromPsiElement(component, tag))
    }
    return chooseOverload(tag, results)
  }

  /**
   * A single candidate is returned without looking at the tag.
   */
  private fun chooseOverload(tag: XmlTag, overloads: List<JSType>): JSType {
    if (overloads.size == 1) {
      return overloads[0]
    }

    val attributes = tag.attributes
    // Attribute names act as a set kept in source order; the map values are never used.
    val specified: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
    for (attribute in attributes) {
      val name = attribute.name
      // The attribute being typed during code completion contains the completion dummy identifier.
      // It is ignored, so the half-typed name does not make every overload fail to match.
      if (!name.contains("IntellijIdeaRulezzz")) {
        specified.put(name, null)
      }
    }

    val result = ArrayList<JSType>()

    // An overload is kept only if its record has every written attribute; attributes `href` and
    // `onClick` keep only overloads that declare both.
    for (overload in overloads) {
      val type = overload.asRecordType()

      var allMatched = true
      for (name in specified.keys) {
        if (!type.hasProperty(name)) {
          allMatched = false
        }
      }

      if (allMatched) {
        result.add(overload)
      }
    }

    if (result.size == 1) {
      return result[0]
    }

    // If no overload matched, all overloads are unioned; if several matched, only those are
    // unioned.
    return JSCompositeTypeFactory.createContextualUnionType(if (result.isEmpty()) overloads else result, JSTypeSourceFactory.createTypeSource(tag, false))
  }

  private fun getTypeFromFunctionParameter(resolve: JSFunction): JSType? {
    return resolve.parameters.getPropsTypeFromParameters()
  }

  /**
   * Only functions with one or two parameters count, and the first is the props parameter. An
   * explicit annotation is kept as is, while an inferred type is made non-strict.
   */
  private fun Array<JSParameterListElement>.getPropsTypeFromParameters(): JSType? {
    if (isEmpty() || size > 2) return null
    val propsParameter = this[0]
    val hasTypeElement = propsParameter.typeElement != null
    val type = propsParameter.jsType

    if (type != null) {
      return if (hasTypeElement) type else type.copyWithStrict(false)
    }

    // With no type on the parameter, it is evaluated without touching the AST in JavaScript.
    return getJSTypeStubSafelyInJS(propsParameter)
  }

  /**
   * TypeScript elements are typed directly. Other dialects get a typeof type evaluated with AST
   * access forbidden, so only stub data is read.
   */
  private fun getJSTypeStubSafelyInJS(element: PsiElement): JSType? {
    return if (DialectDetector.isTypeScript(element))
      JSResolveUtil.getElementJSType(element)
    else
      JSPsiBasedTypeOfType(element, JSEvaluateContext(element.containingFile).withAstAccessForbidden()).substituteOrNull()
  }

  @JvmStatic
  fun asPropsResult(type: JSType?, context: PsiElement?): JSRecordType? {
    if (type == null) return null

    if (type is JSIntersectionType) {
      return type.asRecordType()
    }
    if (type is JSUnionType) {
      // Each union member is made a record first; the rebuilt union is then reduced by
      // getValuableType before its own record view is taken.
      val recordTypes = type.types.map { it.asRecordType() }
      val unionType = JSCompositeTypeFactory.createContextualUnionType(recordTypes, type.source)
      val jsType = JSTypeUtils.getValuableType(unionType, context)
      return jsType.asRecordType()
    }
    if (type is JSGenericTypeImpl) {
      // Generic types go through the variant converter, which needs the context element.
      return JSVariantRecordTypeConverter.getTypeAsRecord(type, context)
    }
    return type.asRecordType()
  }

  fun getResultPropsFromPsiElement(elementOrExpression: PsiElement): JSRecordType? {
    val propsTypes = getPropsTypeFromPsiElementImpl(elementOrExpression)
    // All props types found for the element are merged into one union before the record is taken.
    val propsType = JSCompositeTypeFactory.createContextualUnionType(propsTypes, JSTypeSourceFactory.createTypeSource(elementOrExpression, false))
    return asPropsResult(propsType, elementOrExpression)
  }

  private const val PROPS_FIELD_NAME = "props"
  private const val PROP_TYPES_FIELD_NAME = "propTypes"

  @JvmStatic
  fun getResultPropsFromServer(tag: XmlTag): JSXProps? {
    if (Registry.`is`("typescript.service.powered.types.for.react.props")) {
      val nameElement = XmlTagUtil.getStartTagNameElement(CompletionUtil.getOriginalOrSelf(tag)) ?: return null

      val type = JSServicePoweredTypeEngineEvaluator.getInstance().getTSTypeFromService(nameElement) ?: return null

      val props = ArrayList<TSSymbol>()
      // Function components: the first parameter's properties from every call signature are
      // gathered, so overloads contribute together.
      getAllCallSignatures(type).forEach { callSignature ->
        callSignature.parameters.takeIf { it.isNotEmpty() }?.let {
          val typeScriptType = it[0].type
          if (typeScriptType != null) {
            props.addAll(getProperties(typeScriptType))
          }
        }
      }

      if (props.isEmpty()) {
        // Class components are tried only when no call signature gave props. The props property of
        // the first construct signature that has one is used.
        for (callSignature in getAllConstructSignatures(type)) {
          val typeScriptType = callSignature.resolvedReturnType?.getProperty(PROPS_FIELD_NAME)?.type
          if (typeScriptType != null) {
            props.addAll(getProperties(typeScriptType))
            break
          }
        }
      }

      if (props.isEmpty()) {
        // As a last resort, the properties of the component's static propTypes member are used.
        val propTypesType = type.getProperty(PROP_TYPES_FIELD_NAME)?.type
        if (propTypesType != null) {
          props.addAll(getProperties(propTypesType))
        }
      }

      // Each symbol is wrapped. Optionality is read at once, while the JS type and the declaration
      // are computed on first access.
      val values: List<JSXProp> = props.map { symbol ->
        object : JSXProp {
          override val name: String
            get() = symbol.escapedName
          override val isOptional: Boolean = symbol.flags.has(TSSymbolFlags.optional)
          override val jsType by lazy {
            symbol.type?.asJSType()
          }
          override val sourceElement by lazy {
            symbol.findPsiDeclarations().firstOrNull()
          }
        }
      }

      return object : JSXProps {
        override fun getValues(): Collection<JSXProp> {
          return values
        }
      }
    }

    return null
  }

  /**
   * Collects candidate props types for a component element. The order of checks is: assignment
   * initializer, Flow type cast, class, function, then the element's evaluated type.
   */
  fun getPropsTypeFromPsiElementImpl(elementOrExpression: PsiElement?): List<JSType> {
    if (elementOrExpression == null) return emptyList()

    var elementOrExpression: PsiElement? = elementOrExpression

    if (elementOrExpression is JSDefinitionExpression) {
      val initializerOrStub = elementOrExpression.initializerOrStub
      if (initializerOrStub != null) {
        elementOrExpression = initializerOrStub
      }
    }

    // For a Flow cast such as `(x: ComponentType)`, the cast type's signatures give the props; a
    // cast without a result type falls through to the later checks.
    if (elementOrExpression is FlowJSTypeCastImpl) {
      if (elementOrExpression.resultType != null) {
        val jsType = elementOrExpression.resultType.jsType
        return getPropsTypeFromJsType(jsType, true)
      }
    }

    if (elementOrExpression is JSClass) {
      return getPropsTypeFromClass(elementOrExpression)
    }

    if (elementOrExpression is JSFunction) {
      return getPropsTypeFromFunction(elementOrExpression)
    }

    getJSTypeStubSafelyInJS(elementOrExpression)?.let {
      if (it is JSGenericTypeImpl) {
        // For a generic type Name<Props> whose declaration is a single-variant React component
        // interface or alias, that single argument Props is the props type.
        val genericStatelessArg = JSTypeUtils.getSingleGenericArgTypeFromGenericType(it, { isReactSingleVariantComponent(it) }, true)
        if (genericStatelessArg != null) {
          return listOf(genericStatelessArg)
        }
      }

      // Otherwise the props come from the type's call and construct signatures.
      return getPropsTypeFromJsType(it , true)
    }


    return emptyList()
  }

  /**
   * A class may yield both its props type and its typed propTypes field, in that order; either may
   * be missing.
   */
  private fun getPropsTypeFromClass(componentClass: JSClass): List<JSType> {
    val props = getPropsFieldType(componentClass)
    val propTypes = getPropTypesStaticFieldType(componentClass)
    return listOfNotNull(props ,propTypes)
  }

  /**
   * Only a propTypes field with a written type annotation is used.
   */
  private fun getPropTypesStaticFieldType(componentClass: JSClass): JSType? {
    val propTypes: JSField? = componentClass.findFieldByName(PROP_TYPES_FIELD_NAME)
    if (propTypes != null && propTypes.typeElement != null) {
      return JSTypeUtils.getValuableType(propTypes.getJSType(), componentClass)
    }
    return null
  }

  private fun getPropsFieldType(componentClass: JSClass): JSType? {
    val type = componentClass.jsType.asRecordType()
    // A class type without members returns null at once, so the extends generic argument is not
    // tried either.
    if (!type.hasMembers()) return null
    val signature = type.findPropertySignature(PROPS_FIELD_NAME)
    if (signature != null) {
      val result = signature.jsType
      // An any-typed props member is ignored in favour of the generic argument of the extends
      // clause.
      if (result != null && result !is JSAnyType) {
        return result
      }
    }

    val genericsType = getClassComponentGenericType(componentClass, false)
    if (genericsType != null && genericsType !is JSAnyType) {
      return genericsType
    }

    return null
  }

  /**
   * Construct signatures read props from the instance type, and call signatures read them from the
   * first parameter. Signatures that give no props are skipped.
   */
  private fun getPropsTypeFromJsType(type: JSType?, applyGenerics: Boolean): List<JSType> {
    if (type == null) return emptyList()
    val recordType = type.asRecordType()
    val signatures = recordType.callSignatures
    val calls = mutableListOf<JSType>()

    for (signature in signatures) {
      if (signature.hasNew()) {
        calls.addAll(getPropsTypeFromNewSignatureType(signature.returnType))
        continue
      }

      val functionType = signature.functionType
      val result = getPropsTypeFromCallSignatureType(functionType, applyGenerics)
      if (result != null) {
        calls.add(result)
      }
    }

    // The propTypes property type is used only when no signature produced props.
    if (calls.isEmpty()) {
      val types = recordType.findPropertySignature(PROP_TYPES_FIELD_NAME)
      if (types != null) {
        return listOfNotNull(types.jsType)
      }
    }

    return calls
  }

  private fun getPropsTypeFromCallSignatureType(functionType: JSFunctionType, applyGenerics: Boolean): JSType? {
    val parameters = functionType.parameters
    if (parameters.isEmpty()) return null
    val props = parameters[0]
    val type = props.simpleType
    // With applyGenerics, type parameters are replaced by their defaults: `<T = string>(p: {v:
    // T})` gives {v: string}.
    if (applyGenerics && functionType is TypeScriptJSFunctionTypeImpl) {
      val declarations = functionType.genericDeclarations
      if (declarations.isNotEmpty()) {
        val defaultParameters = JSGenericTypesEvaluatorBase.getSubstitutorForDefaultParameters(functionType)
        return JSTypeUtils.applyGenericArguments(type, defaultParameters)
      }
    }
    return type
  }

  /**
   * Reads props from the instance type a construct signature returns.
   */
  private fun getPropsTypeFromNewSignatureType(returnType: JSType?): List<JSType> {
    if (returnType == null) return emptyList()
    val baseType = getBaseType(returnType)
    val typeName = getTypeName(baseType)

    // For an instance of a React component class, its props member is used, or failing that its
    // first type argument. Any other instance type is resolved to a class and read as a class
    // component.
    if (typeName != null && ReactUtil.REACT_COMPONENT_NAMES.contains(typeName)) {
      val signature = returnType.asRecordType().findPropertySignature(PROPS_FIELD_NAME)
      if (signature != null) {
        return listOfNotNull(signature.jsType)
      }
      return getPropsFromTypeArguments(returnType)
    }

    return getPropsFromResolvableType(returnType)
  }

  private fun getPropsFromResolvableType(type: JSType): List<JSType> {
    if (type is JSResolvableType) {
      val info = type.resolveType()
      val resolved = info.getDeclarationOfType(JSClass::class.java)
      if (resolved != null) {
        val candidates = getPropsTypeFromClass(resolved)
        if (candidates.isNotEmpty()) {
          return  candidates
        }
      }
    }
    return emptyList()
  }

  /**
   * Only compiler object types and generic types have a base; anything else gives null, which
   * sends the caller to the resolvable-type path.
   */
  private fun getBaseType(type: JSType): JSType? {
    if (type is TypeScriptCompilerObjectType) {
      return type.baseType
    }
    if (type is JSGenericTypeImpl) {
      return type.type
    }
    return null
  }

  private fun getPropsFromTypeArguments(type: JSType): List<JSType> {
    val typeArguments = when (type) {
      is TypeScriptCompilerObjectType -> type.typeArguments
      is JSGenericTypeImpl -> type.arguments
      else -> return emptyList()
    }

    // The first type argument is the props slot: Component<P, S> gives P.
    val propsType = typeArguments.firstOrNull()

    return listOfNotNull(propsType)
  }

  private fun getTypeName(baseType: JSType?): String? {
    if (baseType !is JSResolvableType) return null
    val info = baseType.resolveType()
    val aClass = info.getDeclarationOfType(JSClass::class.java)

    // Prefers the resolved class name and falls back to the named type's text.
    return aClass?.name ?: if (baseType is JSNamedType) baseType.typeText else null
  }

  private fun getPropsTypeFromFunction(resolvedElementOrExpression: JSFunction): List<JSType> {
    // For an overloaded TypeScript function, each non-implementation overload contributes its
    // props type. The implementation's own parameters are used only when no overload yields one.
    if (resolvedElementOrExpression is TypeScriptFunction && resolvedElementOrExpression.isOverloadImplementation) {
      val allTypes = ArrayList<JSType>()
      for (overload in resolvedElementOrExpression.overloadDeclarations) {
        if (!overload.isOverloadImplementation) {
          getTypeFromFunctionParameter(overload)?.let { allTypes.add(it) }
        }
      }
      if (allTypes.isNotEmpty()) {
        return allTypes
      }
    }

    return listOfNotNull(getTypeFromFunctionParameter(resolvedElementOrExpression))
  }

  @Contract("null -> false")
  private fun isReactSingleVariantComponent(t: JSType?): Boolean {
    if (t is JSResolvableType) {
      val info = t.resolveType()
      var declaration: JSClass? = info.getDeclarationOfType(TypeScriptInterface::class.java)
      if (declaration == null) {
        declaration = info.getDeclarationOfType(TypeScriptTypeAlias::class.java)
      }
      return (declaration != null
              && ReactUtil.REACT_SINGLE_VARIANT_COMPONENT_NAMES.contains(declaration.name))
    }
    return false
  }

  private fun getPropsTypeFromPsiElement(resolve: PsiElement, tag: XmlTag): List<JSType> {
    val result = getPropsTypeFromPsiElementImpl(resolve)
    // Each candidate gets the generic substitutor derived from the component element and the tag.
    return result.map { item ->
      JSTypeUtils.applyGenericArguments(item, TypeScriptJSXComponentUtil.getGenericSubstitutorForTag(resolve, tag))
    }
  }


  @JvmStatic
  fun substitutePropTypesPropDeclaration(property: JSProperty): JSImplicitElement? {
    if (isNamespaceMember(property, "propTypes")) {
      property.indexingData?.implicitElements?.forEach {
        if (isNamespaceMember(it, "props")) {
          return it
        }
      } ?: return null
    }
    else if (isNamespaceMember(property, "defaultProps", "getDefaultProps")) {
      // isNamespaceMember has already ensured that the namespace and its parent exist.
      val namespace = checkNotNull(checkNotNull(property.getNamespace()).getParent())
      JSClassResolver.getInstance().findElementsByQNameIncludingImplicit(namespace.getQualifiedName() + ".props." + property.getName(),
                                                                         property.resolveScope).forEach { element ->
        if (element is JSImplicitElement)
          return element
      }
    }
    return null
  }

  @JvmStatic
  fun isNamespaceMember(element: JSPsiElementBase, vararg namespaceNames: String): Boolean {
    val namespace = element.namespace
    return namespace != null && ArrayUtil.contains(namespace.name, *namespaceNames) && namespace.parent != null
  }

}
