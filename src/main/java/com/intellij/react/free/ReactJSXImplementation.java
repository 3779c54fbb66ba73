package com.intellij.react.free;

import com.intellij.javascript.library.JSLibraryVersions;
import com.intellij.javascript.nodejs.PackageJsonData;
import com.intellij.javascript.nodejs.packageJson.PackageJsonFileManager;
import com.intellij.lang.ecmascript6.psi.ES6ExportDefaultAssignment;
import com.intellij.lang.ecmascript6.psi.ES6FromClause;
import com.intellij.lang.ecmascript6.psi.ES6ImportExportDeclaration;
import com.intellij.lang.ecmascript6.psi.ES6ImportExportDeclarationPart;
import com.intellij.lang.ecmascript6.resolve.ES6PsiUtil;
import com.intellij.lang.javascript.DialectDetector;
import com.intellij.lang.javascript.buildTools.npm.PackageJsonUtil;
import com.intellij.lang.javascript.config.JSXNamespaceInfo;
import com.intellij.lang.javascript.ecmascript6.TypeScriptSignatureChooser;
import com.intellij.lang.javascript.ecmascript6.TypeScriptUtil;
import com.intellij.lang.javascript.evaluation.JSTypeEvaluationLocationProvider;
import com.intellij.lang.javascript.frameworks.jsx.JSXComponent;
import com.intellij.lang.javascript.frameworks.jsx.JSXImplementation;
import com.intellij.lang.javascript.frameworks.jsx.JSXXmlExtension;
import com.intellij.lang.javascript.frameworks.jsx.references.JSXNamespaceReference;
import com.intellij.lang.javascript.frameworks.jsx.references.JSXResolveUtil;
import com.intellij.lang.javascript.frameworks.jsx.tsx.TypeScriptJSXComponentUtil;
import com.intellij.lang.javascript.frameworks.jsx.tsx.TypeScriptJSXTagUtil;
import com.intellij.lang.javascript.frameworks.react.ReactUtil;
import com.intellij.lang.javascript.library.JSCorePredefinedLibrariesProvider;
import com.intellij.lang.javascript.psi.JSCallExpression;
import com.intellij.lang.javascript.psi.JSElement;
import com.intellij.lang.javascript.psi.JSExpression;
import com.intellij.lang.javascript.psi.JSFile;
import com.intellij.lang.javascript.psi.JSPsiElementBase;
import com.intellij.lang.javascript.psi.JSRecordType;
import com.intellij.lang.javascript.psi.JSType;
import com.intellij.lang.javascript.psi.JSTypeUtils;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.ecma6.TypeScriptCompileTimeType;
import com.intellij.lang.javascript.psi.ecma6.TypeScriptFunction;
import com.intellij.lang.javascript.psi.ecma6.TypeScriptModule;
import com.intellij.lang.javascript.psi.ecmal4.JSQualifiedNamedElement;
import com.intellij.lang.javascript.psi.resolve.JSClassResolver;
import com.intellij.lang.javascript.psi.resolve.JSResolveResult;
import com.intellij.lang.javascript.psi.stubs.JSElementIndexingData;
import com.intellij.lang.javascript.psi.stubs.JSImplicitElement;
import com.intellij.lang.javascript.psi.stubs.impl.JSImplicitElementImpl;
import com.intellij.lang.javascript.psi.types.JSImportType;
import com.intellij.lang.javascript.psi.types.JSNamedTypeFactory;
import com.intellij.lang.javascript.psi.types.JSRecordTypeImpl;
import com.intellij.lang.javascript.psi.types.JSTypeContext;
import com.intellij.lang.javascript.psi.types.JSTypeImpl;
import com.intellij.lang.javascript.psi.types.JSTypeSource;
import com.intellij.lang.javascript.psi.types.JSTypeSourceFactory;
import com.intellij.lang.javascript.psi.types.evaluable.JSQualifiedReferenceType;
import com.intellij.lang.javascript.psi.types.evaluable.JSTypeWithDeclarations;
import com.intellij.lang.javascript.psi.util.JSStubBasedPsiTreeUtil;
import com.intellij.lang.typescript.imports.JSXNamespaceProvider;
import com.intellij.lang.typescript.psi.TypeScriptPsiUtil;
import com.intellij.lang.typescript.tsconfig.TypeScriptConfig;
import com.intellij.lang.typescript.tsconfig.TypeScriptConfigUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.PsiUtilCore;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.CommonProcessors;
import com.intellij.util.ObjectUtils;
import com.intellij.util.SmartList;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.text.SemVer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * JSX support for React and for the frameworks listed in FRAMEWORKS; the class keeps no
 * per-instance state, so its caches live on the PSI elements themselves.
 */
public class ReactJSXImplementation implements JSXImplementation {
  /**
   * Order matters: a package.json that depends on both is matched to preact, because
   * findFrameworkPackage returns the first entry it finds. solid-js has no namespace name, so
   * calcNamespaceInfo passes over it, but createTypeForFrameworks still uses its factory path.
   */
  private static final @NotNull List<JSXFramework> FRAMEWORKS = List.of(
    new JSXFramework("preact", "preact", "h"),
    new JSXFramework("solid-js", "solid-js", null)
  );

  @Override
  public ResolveResult @NotNull [] resolveTagOrComponent(@NotNull XmlTag context) {
    // Tags that JSXXmlExtension reports as qualified are resolved through their qualifier
    // reference. All other tags are resolved by their plain name.
    if (JSXXmlExtension.hasQualifiedName(context)) {
      return resolveQualifiedComponent(context);
    }
    return resolveTopLevelTagOrComponent(context);
  }

  @Override
  public @NotNull JSXComponent resolveComponent(@NotNull XmlTag context) {
    // The component is cached on the tag and recomputed only when the type invalidation
    // dependencies change, so getComponentNoCache must stay free of side effects.
    return CachedValuesManager.getCachedValue(context, () -> CachedValueProvider.Result
      .create(getComponentNoCache(context), JSTypeUtils.getTypeInvalidationDependencies()));
  }

  @Override
  public @NotNull PsiElement getContext(@NotNull PsiElement localOrImported) {
    // Only implicit elements created inside a React component-creating call are redirected. For
    // those, the call's own context (for example, the variable or export that holds it) is
    // returned, or the element itself when that context is null.
    if (localOrImported instanceof JSImplicitElementImpl) {
      PsiElement context = localOrImported.getContext();
      if (context instanceof JSCallExpression && ReactUtil.isReactComponentCall((JSExpression)context)) {
        return ObjectUtils.coalesce(context.getContext(), localOrImported);
      }
    }
    return localOrImported;
  }

  @Override
  public @NotNull Set<VirtualFile> getLibraries() {
    return JSCorePredefinedLibrariesProvider.getReactPredefinedLibraryFiles();
  }

  @Override
  public @NotNull Collection<PsiElement> resolveCall(@NotNull JSCallExpression call) {
    // The name may be null when the call has no indexing data. In that case the call resolves only
    // if it is directly a default export.
    String componentName = resolveCallComponentName(call);
    return resolveCallExpressionForName(call, componentName);
  }

  @Override
  public boolean isApplicable(@NotNull PsiElement psiElement) {
    // Applies to every element, so this implementation is never filtered out by element kind.
    return true;
  }

  @Override
  public @NotNull JSType getJsxChildInstance(@NotNull PsiElement scopeElement, @NotNull String name) {
    // Example: a source type import("preact").JSX with name "Element" becomes
    // import("preact").JSX.Element in instance context.
    return withQualifier(createJsxSourceType(scopeElement), name);
  }

  protected @NotNull
  JSType createJsxSourceType(@NotNull PsiElement scope) {
    // The config may be null. Both the import-source step and the framework step accept that.
    TypeScriptConfig config = TypeScriptConfigUtil.getConfigForPsiFile(scope.getContainingFile());
    JSType type = createTypeForImportSource(scope, config);
    // Each step returns only when isResolvedType accepts the result, meaning it is non-null and
    // has declarations or record members. Otherwise the next, more generic source is tried.
    if (isResolvedType(type)) return type;

    type = createTypeForJSXNamespace(scope);
    if (isResolvedType(type)) return type;

    type = createTypeForFrameworks(scope, config);
    if (isResolvedType(type)) return type;

    // React 19 or later gives "React.JSX", anything else gives "JSX". The name is resolved in the
    // scope, in static context.
    type = JSNamedTypeFactory.createType(getReactJSXNameSpace(scope), JSTypeSourceFactory.createTypeSource(scope, true), JSTypeContext.STATIC);
    if (isResolvedType(type)) return type;

    // Fall back to the predefined JSX library
    return createLibrarySourceType(scope);
  }

  @Override
  public @NotNull JSXNamespaceInfo calcNamespaceInfo(@NotNull PsiElement context) {
    PsiFile file = context.getContainingFile();
    if (file == null) {
      return new JSXNamespaceInfo(null, null);
    }

    // The cached result depends on VFS structure changes, edits to this file, package.json changes
    // and, once found, the tsconfig file itself. Each branch below returns the same growing deps
    // list.
    return CachedValuesManager.getCachedValue(file, () -> {
      List<Object> deps = new ArrayList<>();
      deps.add(VirtualFileManager.VFS_STRUCTURE_MODIFICATIONS);
      deps.add(file);
      deps.add(PackageJsonFileManager.getInstance(file.getProject()).getModificationTracker());

      String jsxFactory = file instanceof JSFile ? (String)((JSFile)file).getPragmaFlags().get("@jsx") : null;
      String jsxFragmentFactory = file instanceof JSFile ? (String)((JSFile)file).getPragmaFlags().get("@jsxFrag") : null;
      if (!StringUtil.isEmpty(jsxFactory)) {
        return CachedValueProvider.Result.create(new JSXNamespaceInfo(jsxFactory, jsxFragmentFactory), deps);
      }

      TypeScriptConfig config = TypeScriptConfigUtil.getConfigForPsiFile(file, true);
      if (config != null) {
        deps.add(config.getConfigFile());
        jsxFragmentFactory = jsxFragmentFactory != null ? jsxFragmentFactory : config.jsxFragmentFactory();
        jsxFactory = config.jsxFactory();
        if (jsxFactory != null) {
          return CachedValueProvider.Result
            .create(new JSXNamespaceInfo(TypeScriptUtil.extractQualifierForJsxFactory(jsxFactory), jsxFragmentFactory), deps);
        }
        // reactNamespace is read as the raw compiler option and used unchanged as the namespace.
        String reactNamespace = config.getRawCompilerOption("reactNamespace");
        if (!StringUtil.isEmpty(reactNamespace)) {
          return CachedValueProvider.Result.create(new JSXNamespaceInfo(reactNamespace, jsxFragmentFactory), deps);
        }
      }

      // Only frameworks with a namespace name end the search here, so a solid-js project reaches
      // the null result below.
      JSXFramework packageJsonInfo = findFrameworkPackage(file.getProject(), PsiUtilCore.getVirtualFile(file));
      if (packageJsonInfo != null && packageJsonInfo.namespaceName() != null) {
        return CachedValueProvider.Result.create(new JSXNamespaceInfo(packageJsonInfo.namespaceName(), jsxFragmentFactory), deps);
      }

      return CachedValueProvider.Result.create(new JSXNamespaceInfo(null, jsxFragmentFactory), deps);
    });
  }

  @Override
  public boolean isNamespaceImportRequired(@NotNull PsiElement context) {
    // An unknown React version counts as needing the import. For example, 16.14 gives true, while
    // 17.0 and 18.2 give false.
    SemVer reactVersion = JSLibraryVersions.getLibraryVersion(context, "react");
    return reactVersion == null || reactVersion.getMajor() <= 16;
  }

  private static @Nullable JSType createTypeForFrameworks(@NotNull PsiElement scope, @Nullable TypeScriptConfig config) {
    // TypeScript files never use package.json framework detection.
    if (DialectDetector.isTypeScript(scope)) {
      return null;
    }

    Project project = scope.getProject();
    // The original file is used so that copies of a file, such as those made for completion, still
    // locate their package.json.
    VirtualFile relativeFile = PsiUtilCore.getVirtualFile(scope.getContainingFile().getOriginalFile());
    // An explicit jsxImportSource in tsconfig was already handled by createTypeForImportSource, so
    // framework guessing must not override it.
    if (relativeFile == null || config != null && config.jsxImportSource() != null) {
      return null;
    }
    JSXFramework packageInfo = findFrameworkPackage(project, relativeFile);
    // The factory path is quoted to match the quoted from-clause text used in
    // createTypeForJSXNamespace. For example, preact gives import("preact").JSX.
    return packageInfo != null ? buildImportTypeForSource("\"" + packageInfo.factoryPath() + "\"", scope) : null;
  }

  /**
   * Walks upward through package.json files from the given file and stops at the first one that
   * lists any framework. Within a single package.json, the order of FRAMEWORKS decides which
   * framework is returned.
   */
  private static @Nullable JSXFramework findFrameworkPackage(@NotNull Project project, @Nullable VirtualFile file) {
    if (file == null) return null;
    return PackageJsonUtil.processUpPackageJsonFilesAndFindFirst(project, file, packageJson -> {
      PackageJsonData data = PackageJsonData.getOrCreate(packageJson);
      for (JSXFramework packageInfo : FRAMEWORKS) {
        // Any dependency section counts, so a devDependency on preact is enough.
        if (data.isDependencyOfAnyType(packageInfo.dependency())) {
          return packageInfo;
        }
      }
      return null;
    });
  }

  private static @Nullable JSType createTypeForImportSource(@NotNull PsiElement scope, @Nullable TypeScriptConfig config) {
    PsiFile file = scope.getContainingFile();
    String importSource = file instanceof JSFile ? (String)((JSFile)file).getPragmaFlags().get("@jsxImportSource") : null;
    if (importSource == null && config != null) importSource = config.jsxImportSource();
    if (importSource == null) return null;

    JSTypeSource typeSource = JSTypeSourceFactory.createTypeSource(scope, true);
    // Example: source "preact" with jsx set to "react-jsxdev" gives
    // import('preact/jsx-dev-runtime').JSX. Any other jsx setting, or no config at all, gives
    // import('preact/jsx-runtime').JSX.
    return new JSImportType("import('" + getJSXRuntimeImport(importSource, config) + "').JSX", typeSource, JSTypeContext.STATIC);
  }

  /**
   * Reads the name stored during indexing under the "alt.default.name" user string. Returns null
   * when the call has no indexing data or no user strings.
   */
  @Nullable
  public static String resolveCallComponentName(@NotNull JSCallExpression call) {
    JSElementIndexingData data = call.getIndexingData();
    if (data == null) return null;
    Map<String, String> strings = data.getUserStrings();
    return strings != null ? strings.get("alt.default.name") : null;
  }

  @NotNull
  public static Collection<PsiElement> resolveCallExpressionForName(@NotNull JSCallExpression call, String componentName) {
    // A non-empty name is resolved locally in the call's enclosing external module, giving at most
    // one element. Without a module or a local match, the result is empty.
    if (!StringUtil.isEmpty(componentName)) {
      PsiElement module = ES6PsiUtil.findExternalModule(call);
      if (module != null) {
        PsiElement componentCandidate = JSStubBasedPsiTreeUtil.resolveLocally(componentName, module);
        if (componentCandidate != null) {
          return ContainerUtil.createMaybeSingletonList(componentCandidate);
        }
      }
    } else {
      // Without a name, the call itself counts as the component only when it is the expression of
      // a default export.
      if (call.getContext() instanceof ES6ExportDefaultAssignment) {
        return ContainerUtil.createMaybeSingletonList(call);
      }
    }
    return ContainerUtil.emptyList();
  }

  /**
   * Collects the component declarations behind the tag and derives the props type name.
   * isWeakResolve marks indirect or guessed matches, and isResolvedComponent is cleared when no
   * real declaration was found.
   */
  private @NotNull ReactComponent getComponentNoCache(@NotNull XmlTag context) {
    PsiReference reference = context.getReference();
    Collection<JSElement> components = new SmartList<>();
    boolean isWeakResolve = false;
    JSElement firstQualifiedComponent = null;
    boolean isResolvedComponent = true;

    if (reference != null) {
      PsiElement resolve = reference.resolve();
      Collection<PsiElement> elements = JSXXmlExtension.expandElements(resolve, false);
      for (PsiElement item : elements) {
        // A call is replaced by the first element resolveCall finds for it, and the match is
        // marked weak. A call that resolves to nothing is dropped.
        if (item instanceof JSCallExpression) {
          isWeakResolve = true;
          item = ContainerUtil.getFirstItem(resolveCall((JSCallExpression)item));
          if (item == null) continue;
        }
        // A variable initialized by require() is kept but marked as unresolved and weak, since its
        // component is not known from the declaration.
        if (isRequireCall(item)) {
          isResolvedComponent = false;
          isWeakResolve = true;
        }
        if (item.getContext() instanceof ES6ExportDefaultAssignment) {
          components.add((JSElement)item);
        }
        // The first qualified-named or implicit element supplies the props type name. Later ones
        // are only added to the list.
        if (item instanceof JSQualifiedNamedElement || item instanceof JSImplicitElement) {
          firstQualifiedComponent = firstQualifiedComponent != null ? firstQualifiedComponent : (JSElement)item;
          components.add((JSElement)item);
        }
      }
    }
    String propsType;
    // Example: a component named Button gives "Button.props". With no named component, a tag <foo>
    // gives "foo.props" and the result is flagged weak and unresolved.
    if (firstQualifiedComponent != null && firstQualifiedComponent.getName() != null) {
      propsType = firstQualifiedComponent.getName();
    }
    else {
      propsType = context.getName();
      isResolvedComponent = false;
      isWeakResolve = true;
    }
    propsType += ".props";
    return new ReactComponent(context, components, propsType, isWeakResolve, isResolvedComponent);
  }

  private static @Nullable JSType createTypeForJSXNamespace(@NotNull PsiElement scope) {
    // The factory qualifier is resolved in scope, and the fragment factory serves as a fallback.
    // Only a name that resolves to an import or export specifier yields a type, built from that
    // declaration's from clause.
    JSXNamespaceInfo namespaceInfo = JSXNamespaceProvider.getDefaultNamespace(scope);
    String jsxFactory = namespaceInfo.jsxFactory;
    String fragmentFactory = namespaceInfo.fragmentFactory;

    PsiElement jsx = null;
    if (jsxFactory != null) {
      String qualifier = TypeScriptUtil.extractQualifierForJsxFactory(jsxFactory);
      jsx = JSStubBasedPsiTreeUtil.resolveLocally(qualifier, scope);
    }
    if (jsx == null && fragmentFactory != null) {
      String qualifier = TypeScriptUtil.extractQualifierForJsxFactory(fragmentFactory);
      jsx = JSStubBasedPsiTreeUtil.resolveLocally(qualifier, scope);
    }
    // A factory that is declared locally rather than imported gives no module to read JSX from, so
    // this step produces nothing.
    if (!(jsx instanceof ES6ImportExportDeclarationPart)) return null;
    ES6ImportExportDeclaration declaration = ((ES6ImportExportDeclarationPart)jsx).getDeclaration();
    if (declaration == null) return null;
    ES6FromClause fromClause = declaration.getFromClause();
    if (fromClause == null) return null;

    // The from-clause reference text is inserted verbatim. For example, import { h } from "preact"
    // with factory h gives import("preact").JSX.
    return buildImportTypeForSource(fromClause.getReferenceText(), scope);
  }

  private static @Nullable JSImportType buildImportTypeForSource(@Nullable String text, @NotNull PsiElement scope) {
    if (text == null) return null;
    JSTypeSource typeSource = JSTypeSourceFactory.createTypeSource(scope, true);
    // The text must already carry its quotes. The result is the module's JSX namespace in static
    // context.
    return new JSImportType("import(" + text + ").JSX", typeSource, JSTypeContext.STATIC);
  }

  private static String getJSXRuntimeImport(@NotNull String source, @Nullable TypeScriptConfig config) {
    boolean isDev = config != null && Objects.equals(config.jsx(), "react-jsxdev");
    // The source is unquoted first, so "'react'" and "react" both give react/jsx-runtime.
    return StringUtil.unquoteString(source) + "/" + (isDev ? "jsx-dev-runtime" : "jsx-runtime");
  }

  private static boolean isRequireCall(@Nullable PsiElement item) {
    if (!(item instanceof JSVariable)) return false;
    JSExpression initializer = ((JSVariable)item).getInitializerOrStub();
    // True only for a variable whose initializer (or stub) is a require call, as in const X =
    // require('./x').
    return initializer instanceof JSCallExpression && ((JSCallExpression)initializer).isRequireCall();
  }

  private @NotNull JSType createLibrarySourceType(@NotNull PsiElement scopeElement) {
    Project project = scopeElement.getProject();
    // Searches only the predefined React library files for elements named JSX.
    List<PsiElement> psiElements = new ArrayList<>(JSClassResolver.getInstance().findElementsByQName("JSX",
                                                                                                     GlobalSearchScope.filesScope(project,
                                                                                                                                  getLibraries()),
                                                                                                     project));
    // The first TypeScriptModule found gives a JSX type whose source is that library file.
    for (PsiElement element : psiElements) {
      if (element instanceof TypeScriptModule) {
        return JSNamedTypeFactory.createType("JSX", JSTypeSourceFactory.createTypeSource(element.getContainingFile(), true), JSTypeContext.STATIC);
      }
    }
    // Without such a module, an empty record type is returned, so the caller always receives a
    // non-null type.
    return new JSRecordTypeImpl(JSTypeSourceFactory.createTypeSource(scopeElement, true), Collections.emptyList());
  }

  @NotNull
  public static JSType withQualifier(@NotNull JSType qualifier, @NotNull String referenceName) {
    // The import text is extended in place.
    if (qualifier instanceof JSImportType) {
      return new JSImportType(((JSImportType)(qualifier)).getSimpleText() + "." + referenceName, qualifier.getSource(), JSTypeContext.INSTANCE);
    }
    if (qualifier instanceof JSTypeImpl) {
      // A named type is extended by text, so "JSX" plus "Element" gives "JSX.Element".
      return JSNamedTypeFactory.createType(qualifier.getTypeText() + "." + referenceName, qualifier.getSource(), JSTypeContext.INSTANCE);
    }
    // Any other qualifier kind is wrapped as a lazily evaluated member reference. The two
    // text-based branches above switch the result to instance context, while this one leaves the
    // context to the wrapper.
    return new JSQualifiedReferenceType(referenceName, qualifier, qualifier.getSource());
  }

  private static boolean isResolvedType(@Nullable JSType type) {
    if (type == null) {
      return false;
    }
    else if (type instanceof JSTypeWithDeclarations) {
      Collection<PsiElement> declarations = ((JSTypeWithDeclarations)type).getDeclarations();
      return !declarations.isEmpty();
    }
    else {
      JSRecordType recordType = type.asRecordType();
      return recordType.hasMembers();
    }
  }

  /**
   * Returns nothing when the qualifier reference is missing or expands to no elements. Otherwise
   * the tag's local name is looked up inside those elements.
   */
  public static ResolveResult @NotNull [] resolveQualifiedComponent(@NotNull XmlTag tag) {
    JSXNamespaceReference parentRef = JSXXmlExtension.getQualifierReference(tag);
    if (parentRef == null) return ResolveResult.EMPTY_ARRAY;
    String localName = tag.getLocalName();
    Collection<PsiElement> elements = JSXResolveUtil.expandReferenceElements(tag, parentRef);
    if (elements.isEmpty()) return ResolveResult.EMPTY_ARRAY;

    ResolveResult[] refs = JSXResolveUtil.resolveNestedName(tag, localName, elements, parentRef);
    // Only non-TypeScript files fall back to an index search by the full tag name, for example
    // Foo.Bar.
    if (refs.length == 0 && !DialectDetector.isTypeScript(tag)) {
      refs = resolveComponentForIndexes(tag, tag.getName());
    }
    return resolveComponentNameForCandidates(tag, refs);
  }

  public static ResolveResult @NotNull [] resolveTopLevelTagOrComponent(@NotNull XmlTag tag) {
    String tagName = tag.getName();
    boolean isComponentName = JSXResolveUtil.isComponentName(tagName);
    // Tags that are not component names are intrinsic elements. They resolve to the single
    // declaration behind the matching JSX namespace property, or to nothing.
    if (!isComponentName) {
      JSRecordType.PropertySignature element = TypeScriptJSXTagUtil.resolveTag(tag);
      return JSResolveResult.toResolveResults(
          ContainerUtil.createMaybeSingletonList(element != null ? element.getMemberSource().getSingleElement() : null)
      );
    }

    ResolveResult[] refs = JSXResolveUtil.resolveTopLevelName(tag, tagName);
    return resolveComponentNameForCandidates(tag, refs);
  }

  private static ResolveResult @NotNull [] resolveComponentForIndexes(@NotNull XmlTag tag, @NotNull String qualifiedName) {
    // The index search needs a resolve scope. Without one, the result is empty.
    GlobalSearchScope scope = JSXXmlExtension.getResolveScopeForIndexProcessing(tag, JSXXmlExtension.hasQualifiedName(tag));
    if (scope == null) return ResolveResult.EMPTY_ARRAY;

    CommonProcessors.CollectProcessor<JSPsiElementBase> processor = new CommonProcessors.CollectProcessor<>();
    // The search includes implicit elements and all local members, and the collector keeps every
    // match.
    JSClassResolver.getInstance().processElementsByQNameIncludingImplicit(qualifiedName, scope,
                                                                          JSClassResolver.IncludeLocalMembersOptions.ALL, processor);

    return JSResolveResult.toResolveResults(processor.getResults());
  }

  /**
   * Skips compile-time types and null elements, and maps each candidate to its context element.
   * Overload declarations collapse to their implementation, so each overloaded function yields one
   * result.
   */
  private static ResolveResult @NotNull [] resolveComponentNameForCandidates(@NotNull XmlTag tag, ResolveResult @NotNull [] candidates) {
    if (candidates.length == 0) return ResolveResult.EMPTY_ARRAY;

    Collection<PsiElement> visitedOverloadImplementations = new HashSet<>();

    ArrayList<ResolveResult> elements = new ArrayList<>();
    for (ResolveResult resolveResult : candidates) {
      PsiElement localOrImported = resolveResult.getElement();
      if (localOrImported instanceof TypeScriptCompileTimeType || localOrImported == null) continue;
      PsiElement contextElement = JSXImplementation.getContextElement(localOrImported);

      if (contextElement instanceof TypeScriptFunction) {
        if (((TypeScriptFunction)contextElement).isOverloadDeclaration()) {
          PsiElement implementation = TypeScriptPsiUtil.getOverloadImplementation(((TypeScriptFunction)contextElement));
          contextElement = implementation != null ? implementation : contextElement;
          // Example: two overload declarations plus an implementation. The first declaration maps
          // to the implementation and is added, while the second declaration and the
          // implementation itself are skipped as already visited.
          if (implementation != null && !visitedOverloadImplementations.add(implementation)) continue;
        }
        else if (((TypeScriptFunction)contextElement).isOverloadImplementation()) {
          if (!visitedOverloadImplementations.add(contextElement)) continue;
        }
      }

      // Effectively final copy, so the lambda below can capture it.
      PsiElement finalContextElement = contextElement;

      // The transform ignores its argument and always substitutes the overload chosen for this
      // tag.
      elements.add(JSResolveResult.transformElement(el -> resolveOverload(finalContextElement, tag), resolveResult));
    }
    return elements.toArray(ResolveResult.EMPTY_ARRAY);
  }

  /**
   * For an overload implementation, the tag's attributes are turned into a record type, and the
   * matching overload signature is picked with the tag as the evaluation location. Any other
   * candidate, or a failed match, returns the candidate unchanged.
   */
  private static @NotNull PsiElement resolveOverload(@NotNull PsiElement candidate, @NotNull XmlTag tag) {
    if (candidate instanceof TypeScriptFunction && ((TypeScriptFunction)candidate).isOverloadImplementation()) {
      JSRecordTypeImpl recordType = TypeScriptJSXComponentUtil.createRecordTypeFromTag(tag, candidate);
      JSResolveResult signature = JSTypeEvaluationLocationProvider.withTypeEvaluationLocation(tag, () -> {
        return TypeScriptSignatureChooser.getOverloadSignatureForImplementation(candidate, ContainerUtil.createMaybeSingletonList(recordType));
      });

      if (signature.isValidResult()) {
        PsiElement signatureElement = signature.getElement();
        if (signatureElement != null) {
          return signatureElement;
        }
      }
    }
    return candidate;
  }

    /**
     * React major version 19 or later uses the namespace nested in React. Older or unknown
     * versions, for example 18.2, use the global "JSX".
     */
    private static @NotNull String getReactJSXNameSpace(PsiElement scope) {
    SemVer reactVersion = JSLibraryVersions.getLibraryVersion(scope, "react");
    return reactVersion != null && reactVersion.getMajor() >= 19 ? "React.JSX" : "JSX";
  }

  /**
   * The dependency name is looked up in package.json, the factory path becomes the import
   * specifier, and a nullable namespace name is used for namespace info.
   */
  record JSXFramework(@NotNull String dependency, @NotNull String factoryPath, @Nullable String namespaceName) {
  }
}
