/* Stand-in for the host's ES6ExportDefaultAssignment: export default ... */
package com.intellij.lang.ecmascript6.psi;

public interface ES6ExportDefaultAssignment extends JSExportAssignment {
}
