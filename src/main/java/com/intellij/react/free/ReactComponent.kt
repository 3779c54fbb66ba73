/*
 * Models a component resolved for a JSX tag and works out its props lazily. A result from the
 * server wins first, then the component's generic prop type if that record is strict enough.
 * Otherwise props are merged from members of the component's namespace, from default.props members
 * of default-exported files and from resolved namespace prop types. Default prop names come from
 * class defaultProps fields or, failing those, from indexed defaultProps literals and
 * getDefaultProps return types. For TypeScript or CommonJS components the search scope is narrowed
 * to the component's own files.
 */
package com.intellij.react.free

import com.intellij.lang.javascript.DialectDetector
import com.intellij.lang.javascript.evaluation.JSTypeEvaluationLocationProvider
import com.intellij.lang.javascript.frameworks.jsx.JSXComponent
import com.intellij.lang.javascript.frameworks.jsx.JSXEmptyProps
import com.intellij.lang.javascript.frameworks.jsx.JSXProps
import com.intellij.lang.javascript.frameworks.jsx.JSXXmlExtension
import com.intellij.lang.javascript.psi.JSFile
import com.intellij.lang.javascript.psi.JSFunctionItem
import com.intellij.lang.javascript.psi.JSInitializerOwner
import com.intellij.lang.javascript.psi.JSObjectLiteralExpression
import com.intellij.lang.javascript.psi.JSPsiElementBase
import com.intellij.lang.javascript.psi.JSRecordType
import com.intellij.lang.javascript.psi.JSType
import com.intellij.lang.javascript.psi.JSTypeUtils
import com.intellij.lang.javascript.psi.ecmal4.JSClass
import com.intellij.lang.javascript.psi.resolve.JSClassResolver
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil
import com.intellij.lang.javascript.psi.types.JSAnyType
import com.intellij.lang.javascript.psi.types.JSRecordTypeImpl
import com.intellij.lang.javascript.psi.types.JSTypeSourceFactory
import com.intellij.lang.javascript.psi.types.evaluable.JSEvaluableOnlyType
import com.intellij.lang.javascript.psi.types.recordImpl.PropertySignatureImpl
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.util.PsiUtilCore
import com.intellij.psi.xml.XmlTag
import com.intellij.util.Processor

class ReactComponent(private val myTag: XmlTag, override val elements: Collection<PsiElement>, val namespace: String, override val isWeakResolve: Boolean, val isResolvedComponent: Boolean) : JSXComponent {
  /**
   * Evaluated once per instance, with type evaluation anchored at myTag for the whole resolution.
   */
  override val props: JSXProps by lazy {
        JSTypeEvaluationLocationProvider.withTypeEvaluationLocation(myTag) { resolvePropsNoCache() }
      }

  private fun resolvePropsNoCache(): JSXProps {
    val resultFromServer = ReactPropTypesUtil.getResultPropsFromServer(myTag)
    if (resultFromServer != null) {
      return resultFromServer
    }
    val genericPropType = ReactPropTypesUtil.getGenericPropType(myTag, this)
    val signatureType = ReactPropTypesUtil.asPropsResult(genericPropType, myTag)
    if (signatureType != null && isAcceptableResult(signatureType)) {
      return ReactPropsFromJSRecordType(signatureType, isWeakResolve, getDefaultProps())
    }

    // A TypeScript tag with no resolved elements gets empty props rather than a namespace search.
    if (DialectDetector.isTypeScript(myTag) && elements.isEmpty()) return JSXEmptyProps.INSTANCE

    val scope = getPropsNamespaceScope()
    val propsNamespaceMembers = JSClassResolver.getInstance().findNamespaceMembers(namespace, scope)
    val resolvedNamespaceMembers = ReactPropTypesUtil.resolveNamespacePropTypes(this, scope)

    // all() is true for an empty elements collection, in which case the files scope is built from
    // an empty list.
    val defaultNamespaces = if (isExportDefault) {
      JSClassResolver.getInstance().findNamespaceMembersIncludingLocal(
        DEFAULT_PROPS, GlobalSearchScope.filesScope(myTag.project, correspondingFiles)
      )
    }
    else {
      emptyList<JSPsiElementBase>()
    }

    val result: MutableMap<String, JSRecordType.PropertySignature> = LinkedHashMap()
    // Signature properties seed the map, so they keep their place in the LinkedHashMap order even
    // when a later member replaces their value.
    signatureType?.properties?.forEach { result[it.memberName] = it }
    // Order matters: a later member whose signature is required and typed overwrites an earlier
    // one with the same name.
    val propsSequence = propsNamespaceMembers.asSequence() +
                        defaultNamespaces.asSequence() +
                        resolvedNamespaceMembers
    mergeProperties(result, propsSequence)

    // Property order follows first insertion into the map, so signature properties come before
    // names found only in the namespaces.
    return if (result.isEmpty()) JSXEmptyProps.INSTANCE else ReactPropsFromJSRecordType(JSRecordTypeImpl(JSTypeSourceFactory.createTypeSource(myTag, true), ArrayList(result.values)), isWeakResolve, getDefaultProps())
  }

  fun getPropsNamespaceScope(): GlobalSearchScope {
    if (useRestrictedByFilePropsNamespaceScope()) {
      return getRestrictedByFilePropsNamespaceScope()
    }
    return JSResolveUtil.getResolveScope(myTag)
  }

  private val isExportDefault: Boolean
    get() = elements.all { it is JSPsiElementBase && it.isExportedWithDefault }

  /**
   * For example, if result already holds size and a later member named size is optional or has a
   * null or any type, the old entry stays; otherwise it is replaced.
   */
  private fun mergeProperties(result: MutableMap<String, JSRecordType.PropertySignature>, propsSequence: Sequence<JSPsiElementBase>) {
    propsSequence
      .filter { it.name != null }
      .forEach {
        val name = it.name!!
        val oldSignature = result[name]
        val newSignature = createSignature(it)

        if (oldSignature != null && (newSignature.isOptional || JSTypeUtils.isNullOrAny(newSignature.jsType))) return@forEach
        result[name] = newSignature
      }
  }

  /**
   * Rejects records with no properties, records whose source is not strict, and JavaScript records
   * where no prop other than key, children or ref has a strict, non-any type. A record holding
   * only children has size 1, which is not above 1, so it is rejected.
   */
  private fun isAcceptableResult(type: JSRecordType): Boolean {
    if (!type.hasProperties() || !type.isSourceStrict) return false

    val properties = type.properties
    if (arePropertiesNotStrict(properties) && DialectDetector.isJavaScript(myTag)) return false
    return properties.size > (if (type.hasProperty("children")) 1 else 0)
  }

  private fun createSignature(el: JSPsiElementBase): PropertySignatureImpl {
    // The name is non-null here because mergeProperties filters out unnamed members first.
    val name = el.name!!
    return PropertySignatureImpl(name, JSXXmlExtension.getPropType(el), isWeakResolve, false, el)
  }

  /**
   * TypeScript always restricts; JavaScript restricts only for a resolved component with an
   * element in a CommonJS module.
   */
  private fun useRestrictedByFilePropsNamespaceScope(): Boolean {
    if (DialectDetector.isTypeScript(myTag)) return true

    return if (isResolvedComponent && elements.isNotEmpty()) {
      elements.any {
        val psiFile = it.containingFile
        // This return leaves the whole function, so a non-JSFile element met before any CommonJS
        // one ends the check with false.
        if (psiFile !is JSFile) return false

        return@any psiFile.isCommonJSModule
      }
    }
    else false
  }

  private fun getDefaultProps(): Set<String> {
    if (elements.isEmpty()) return emptySet()

    val names = LinkedHashSet<String>()
    elements.forEach {
      if (it !is JSClass) return@forEach

      val field = it.findFieldByName("defaultProps") ?: return@forEach
      val type = JSTypeUtils.getTypeOfElement(field)
      // Types that are only evaluable and are JavaScript give no names, and the field is skipped.
      if (type == null || type is JSEvaluableOnlyType && type.isJavaScript) return@forEach

      names += type.asRecordType().propertyNames
    }
    // The index is searched only when no class field supplied a name.
    if (names.isEmpty()) {
      names += getDefaultPropsFromIndex(myTag.name)
    }
    return names
  }

  /**
   * Given a tag Button, collects names from an object literal assigned to Button.defaultProps, for
   * example size from {size: 1}, plus the property names of the return types of
   * Button.getDefaultProps functions.
   */
  private fun getDefaultPropsFromIndex(tagName: String): Collection<String> {
    val props = LinkedHashSet<String>()

    val literalProperties = Processor { base: JSPsiElementBase ->
      val expression = if (base is JSInitializerOwner) base.initializerOrStub else null
      if (expression is JSObjectLiteralExpression) {
        for (property in expression.properties) {
          val propName = property.name
          if (propName != null) props.add(propName)
        }
      }
      // Returning true keeps the processor going over every match.
      true
    }
    val scope = getPropsNamespaceScope()
    JSClassResolver.getInstance().processElementsByQNameIncludingImplicit(
      "$tagName.defaultProps", scope, literalProperties)

    val types = ArrayList<JSType>()
    val functionProperties = Processor { base: JSPsiElementBase ->
      if (base is JSFunctionItem) {
        val type = base.returnType
        if (type != null) types.add(type)
      }
      true
    }
    JSClassResolver.getInstance().processElementsByQNameIncludingImplicit(
      "$tagName.getDefaultProps", scope, functionProperties)

    for (type in types) props.addAll(type.asRecordType().propertyNames)
    return props
  }

  private fun getRestrictedByFilePropsNamespaceScope(): GlobalSearchScope {
    val defaultScope = JSResolveUtil.getResolveScope(myTag)
    val files: List<VirtualFile> = correspondingFiles
    // With no virtual files to restrict to, the plain resolve scope is used.
    return if (files.isEmpty()) {
      defaultScope
    }
    else {
      val manager = myTag.manager
      RestrictedByFilePropsNamespaceScope(defaultScope, manager, files)
    }
  }

  private val correspondingFiles: List<VirtualFile>
    get() = elements.mapNotNull { PsiUtilCore.getVirtualFile(it) }

  companion object {
    private const val DEFAULT_PROPS = "default.props"

    /**
     * True when every prop other than key, children or ref lacks a strict, non-any type, and also
     * for an empty collection.
     */
    private fun arePropertiesNotStrict(properties: Collection<JSRecordType.PropertySignature>): Boolean {
      for (property in properties) {
        val name = property.memberName
        if (name == "key" || name == "children" || name == "ref") continue

        val jsType = property.jsType
        if (jsType != null && jsType.isSourceStrict && jsType !is JSAnyType) return false
      }
      return true
    }
  }
}
