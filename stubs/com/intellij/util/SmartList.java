/* Stand-in for the host's SmartList: a list for few elements. */
package com.intellij.util;

import java.util.*;

public class SmartList<E> extends ArrayList<E> {
}
