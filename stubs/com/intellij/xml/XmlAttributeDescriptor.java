/* Stand-in for the host's XmlAttributeDescriptor: what an attribute may hold. */
package com.intellij.xml;

public interface XmlAttributeDescriptor {
  boolean isRequired();
}
