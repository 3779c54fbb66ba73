/* Stand-in for the host's JSImplicitElementImpl. */
package com.intellij.lang.javascript.psi.stubs.impl;

import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.stubs.*;
import com.intellij.psi.*;
import com.intellij.psi.impl.*;
import org.jetbrains.annotations.*;

public class JSImplicitElementImpl extends PsiElementBase implements JSImplicitElement, JSTypeOwner {
  private final JSQualifiedName myQualifiedName;
  private final Type myType;
  private final @Nullable JSType myJSType;
  private final boolean myOptional;

  protected JSImplicitElementImpl(@NotNull JSQualifiedName qualifiedName, @NotNull PsiElement provider, @NotNull Type type,
                                  @Nullable JSType jsType, boolean isOptional) {
    super(provider);
    myQualifiedName = qualifiedName;
    myType = type;
    myJSType = jsType;
    myOptional = isOptional;
  }

  @Override
  public @NotNull String getName() {
    return myQualifiedName.getName();
  }

  @Override
  public @Nullable JSQualifiedName getNamespace() {
    return myQualifiedName.getParent();
  }

  @Override
  public String getQualifiedName() {
    return myQualifiedName.getQualifiedName();
  }

  @Override
  public boolean isExportedWithDefault() {
    return false;
  }

  @Override
  public @Nullable JSType getJSType() {
    return myJSType;
  }

  public @NotNull Type getType() {
    return myType;
  }

  public boolean isOptional() {
    return myOptional;
  }

  @Override
  public @NotNull String getText() {
    return getQualifiedName();
  }

  public static class Builder {
    private final JSQualifiedName myQualifiedName;
    private final PsiElement myProvider;
    private Type myType = Type.Variable;
    private @Nullable JSType myJSType;
    private boolean myOptional;

    public Builder(@NotNull JSQualifiedName qualifiedName, @NotNull PsiElement provider) {
      myQualifiedName = qualifiedName;
      myProvider = provider;
    }

    public @NotNull Builder setType(@NotNull Type type) {
      myType = type;
      return this;
    }

    public @NotNull Builder setJSType(@Nullable JSType jsType) {
      myJSType = jsType;
      return this;
    }

    public @NotNull Builder setOptional(boolean optional) {
      myOptional = optional;
      return this;
    }

    public @Nullable JSImplicitElementImpl toImplicitElement() {
      return new JSImplicitElementImpl(myQualifiedName, myProvider, myType, myJSType, myOptional);
    }
  }
}
