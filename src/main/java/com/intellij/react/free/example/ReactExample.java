/*
 * Runs every registered JSX implementation on one small hand-built TSX tree and prints what each
 * reports. main builds the tree from the leaves up (the tag with its attribute, the typed name
 * field, and the base-class member carrying that field's object type). It hands these to a
 * JSFileImpl together with the project and a virtual file whose text is SOURCE. Only then does it
 * query the extensions. For each extension it prints the tag's resolve results, each resolved prop
 * with its type and whether it is optional, and the type text of a JSX child of the tag.
 */
package com.intellij.react.free.example;

import com.intellij.lang.javascript.frameworks.jsx.JSXImplementation;
import com.intellij.lang.javascript.frameworks.jsx.JSXProp;
import com.intellij.lang.javascript.psi.ecma6.impl.JSXXmlLiteralExpressionImpl;
import com.intellij.lang.javascript.psi.ecma6.impl.TypeScriptObjectTypeImpl;
import com.intellij.lang.javascript.psi.ecma6.impl.TypeScriptSingleTypeImpl;
import com.intellij.lang.javascript.psi.ecmal4.JSReferenceList;
import com.intellij.lang.javascript.psi.ecmal4.JSReferenceListMember;
import com.intellij.lang.javascript.psi.impl.JSClassImpl;
import com.intellij.lang.javascript.psi.impl.JSFieldImpl;
import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.lang.javascript.psi.impl.JSFunctionImpl;
import com.intellij.lang.javascript.psi.impl.JSLiteralExpressionImpl;
import com.intellij.lang.javascript.psi.impl.JSVariableImpl;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.impl.source.xml.XmlAttributeImpl;

/**
 * Does the host's part: the registered extensions come from the plugin descriptor, read through the host's stand-in in
 * stubs/, and are called on one small TSX file built as the host's parser would build it.
 */
public final class ReactExample {
  /**
   * Besides being printed, SOURCE becomes the file's text, and the element tree built in main
   * matches it piece by piece.
   */
  private static final String SOURCE = """
    class Greeting extends React.Component<{name: string}> { render() {} }
    const app = <Greeting name="Ann"/>;
    """;

  public static void main(String[] args) {
    Project project = new Project();
    // The .tsx name matches the TypeScript-with-JSX syntax of SOURCE.
    VirtualFile file = new VirtualFile(null, "example", null).createChild("src/App.tsx", SOURCE);
    // The attribute value keeps its quotes, as literal text in the source does.
    JSXXmlLiteralExpressionImpl tag = new JSXXmlLiteralExpressionImpl("Greeting", new XmlAttributeImpl("name", new JSLiteralExpressionImpl("\"Ann\"")));
    JSFieldImpl name = new JSFieldImpl("name", new TypeScriptSingleTypeImpl("string"), null);
    // The object type given as the base's type argument is the props type of Greeting, holding the
    // one field name: string.
    JSReferenceListMember base = new JSReferenceListMember("React.Component", new TypeScriptObjectTypeImpl(name));
    // The file wraps the class and the app variable before any extension is asked about the tag.
    new JSFileImpl(project, file,
                   new JSClassImpl("Greeting", new JSReferenceList(base), new JSFunctionImpl("render", null)),
                   new JSVariableImpl("app", null, tag));

    System.out.print(SOURCE);
    for (JSXImplementation jsx : JSXImplementation.EP_NAME.getExtensionList()) {
      for (ResolveResult result : jsx.resolveTagOrComponent(tag)) {
        System.out.println("<Greeting/> resolves to " + result.getElement());
      }
      for (JSXProp prop : jsx.resolveComponent(tag).getProps().getValues()) {
        // A prop with no optional flag is printed as required.
        System.out.println("prop " + prop.getName() + ": " + prop.getJsType() + (prop.isOptional() ? ", optional" : ", required"));
      }
      // "Element" is passed as the name of the child type to look up.
      System.out.println("a child of <Greeting> is a " + jsx.getJsxChildInstance(tag, "Element").getTypeText());
    }
  }
}
