/* Stand-in for the host's ES6ImportedBindingImpl: the default import, import Button from "module". */
package com.intellij.lang.ecmascript6.psi.impl;

import org.jetbrains.annotations.*;

public class ES6ImportedBindingImpl extends ES6ImportSpecifierImpl {
  public ES6ImportedBindingImpl(@NotNull String name) {
    super(name);
  }
}
