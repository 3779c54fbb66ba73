/* Stand-in for the host's ReactUtil. */
package com.intellij.lang.javascript.frameworks.react;

import com.intellij.lang.javascript.psi.*;
import org.jetbrains.annotations.*;

import java.util.*;
import java.util.stream.*;

public final class ReactUtil {
  public static final Set<String> REACT_COMPONENT_NAMES = Set.of("Component", "PureComponent");
  public static final Set<String> REACT_SINGLE_VARIANT_COMPONENT_NAMES = Set.of("FC", "FunctionComponent", "SFC", "StatelessComponent", "ComponentClass");
  public static final Set<String> REACT_SINGLE_VARIANT_COMPONENT_NAMES_WITH_REACT_PREFIX =
    REACT_SINGLE_VARIANT_COMPONENT_NAMES.stream().map(it -> "React." + it).collect(Collectors.toSet());

  /** React.createClass({...}) or createReactClass({...}). */
  public static boolean isReactComponentCall(@Nullable JSExpression expression) {
    return expression instanceof JSCallExpression call && call.getMethodExpression() instanceof JSReferenceExpression method &&
           (method.getText().equals("React.createClass") || method.getText().equals("createReactClass"));
  }
}
