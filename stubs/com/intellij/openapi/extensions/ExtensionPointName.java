/* Stand-in for the host's ExtensionPointName: extensions registered in plugin.xml. */
package com.intellij.openapi.extensions;

import org.jetbrains.annotations.*;
import org.w3c.dom.*;

import javax.xml.parsers.*;
import java.net.*;
import java.util.*;

public final class ExtensionPointName<T> {
  private static Map<String, List<Object>> ourExtensions;
  private final String myName;

  private ExtensionPointName(@NotNull String name) {
    myName = name;
  }

  public static <T> @NotNull ExtensionPointName<T> create(@NotNull String name) {
    return new ExtensionPointName<>(name);
  }

  @SuppressWarnings("unchecked")
  public @NotNull List<T> getExtensionList() {
    return (List<T>)loadDescriptors().getOrDefault(myName, List.of());
  }

  /** Reads every META-INF/plugin.xml once and creates the extensions that they register. */
  private static synchronized Map<String, List<Object>> loadDescriptors() {
    if (ourExtensions != null) return ourExtensions;
    Map<String, List<Object>> extensions = new HashMap<>();
    try {
      ClassLoader loader = ExtensionPointName.class.getClassLoader();
      for (URL url : Collections.list(loader.getResources("META-INF/plugin.xml"))) {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.openStream()).getDocumentElement();
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
          if (!(node instanceof Element group) || !group.getTagName().equals("extensions")) continue;
          for (Node child = group.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!(child instanceof Element extension)) continue;
            // Only the implementation attribute is used here, so settings such as order or id,
            // which the platform honours, have no effect.
            Object instance = loader.loadClass(extension.getAttribute("implementation")).getDeclaredConstructor().newInstance();
            String name = group.getAttribute("defaultExtensionNs") + "." + extension.getTagName();
            extensions.computeIfAbsent(name, k -> new ArrayList<>()).add(instance);
          }
        }
      }
    }
    catch (Exception e) {
      throw new IllegalStateException("Cannot load the plugin descriptors", e);
    }
    return ourExtensions = extensions;
  }
}
