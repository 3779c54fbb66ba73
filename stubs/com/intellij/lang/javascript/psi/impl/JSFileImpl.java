/* Stand-in for the host's JSFileImpl: added to its project and indexed when built. */
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.ecmascript6.psi.*;
import com.intellij.lang.javascript.frameworks.jsx.references.*;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.resolve.*;
import com.intellij.lang.javascript.psi.stubs.*;
import com.intellij.lang.javascript.psi.stubs.impl.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.impl.*;
import com.intellij.react.free.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.regex.*;

public class JSFileImpl extends PsiElementBase implements JSFile {
  private static final Pattern COMMENT = Pattern.compile("/\\*[\\s\\S]*?\\*/|//.*");
  private static final Pattern PRAGMA = Pattern.compile("(@\\w+)(?:[ \\t]+([^\\s*]+))?");
  private final Project myProject;
  private final VirtualFile myFile;

  public JSFileImpl(@NotNull Project project, @NotNull VirtualFile file, PsiElement... children) {
    super(children);
    myProject = project;
    myFile = file;
    // Here the file registers with its project and indexes its own tree on construction, so it can
    // be found by qualified name only once built, whereas IntelliJ fills its indexes through the
    // platform's indexing rather than from the file constructor.
    project.addFile(this);
    index(this);
  }

  @Override
  public @NotNull String getName() {
    return myFile.getName();
  }

  @Override
  public @NotNull VirtualFile getVirtualFile() {
    return myFile;
  }

  @Override
  public @NotNull PsiFile getContainingFile() {
    return this;
  }

  @Override
  public @NotNull Project getProject() {
    return myProject;
  }

  @Override
  public @NotNull Map<String, Object> getPragmaFlags() {
    Map<String, Object> flags = new HashMap<>();
    Matcher comment = COMMENT.matcher(myFile.getText());
    while (comment.find()) {
      Matcher pragma = PRAGMA.matcher(comment.group());
      while (pragma.find()) flags.put(pragma.group(1), pragma.group(2) != null ? pragma.group(2) : "");
    }
    return flags;
  }

  @Override
  public boolean isCommonJSModule() {
    return usesCommonJS(this);
  }

  private static boolean usesCommonJS(PsiElement element) {
    for (PsiElement child : element.getChildren()) {
      if (child instanceof JSCallExpression call && call.isRequireCall()) return true;
      if (child instanceof JSDefinitionExpression definition && definition.getText().matches("(module\\.)?exports(\\..*)?")) return true;
      if (usesCommonJS(child)) return true;
    }
    return false;
  }

  /** Declarations by qualified name, default-exported components, and the implicit props of propTypes entries. */
  private void index(PsiElement element) {
    for (PsiElement child : element.getChildren()) {
      if (child instanceof JSPsiElementBase named && !(child instanceof ES6ImportExportDeclarationPart) && named.getQualifiedName() != null) {
        JSClassResolver.index(named);
        JSQualifiedName namespace = named.getNamespace();
        if (child instanceof JSPropertyImpl property && namespace != null && namespace.getName().equals("propTypes") && namespace.getParent() != null) {
          JSImplicitElementImpl prop = ReactPropTypesUtil.createImplicitReactPropsElement(
            property, JSQualifiedName.fromQualifiedName(namespace.getParent().getQualifiedName() + ".props." + property.getName()));
          property.setIndexingData(new JSElementIndexingData().addImplicitElement(prop));
          JSClassResolver.index(prop);
        }
      }
      if (child instanceof ES6ExportDefaultAssignment export && export.getChildren().length > 0 &&
          export.getChildren()[0] instanceof JSNamedElement named && JSXResolveUtil.isComponentName(named.getName())) {
        myProject.index(JSExportDefaultReactComponentIndex.KEY, named.getName(), export);
      }
      index(child);
    }
  }
}
