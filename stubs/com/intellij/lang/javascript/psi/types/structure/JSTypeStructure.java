/* Stand-in for the host's JSTypeStructure: a written type as the index keeps it. */
package com.intellij.lang.javascript.psi.types.structure;

public interface JSTypeStructure {
}
