/* Stand-in for the host's SemVer: a version read from text such as "^17.0.2". */
package com.intellij.util.text;

import org.jetbrains.annotations.*;

import java.util.regex.*;

public final class SemVer {
  private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");
  private final int myMajor;

  private SemVer(int major) {
    myMajor = major;
  }

  public static @Nullable SemVer parseFromText(@Nullable String text) {
    Matcher matcher = text != null ? VERSION.matcher(text) : null;
    // Keeps only major; IntelliJ's SemVer also keeps minor and patch.
    return matcher != null && matcher.find() ? new SemVer(Integer.parseInt(matcher.group(1))) : null;
  }

  public int getMajor() {
    return myMajor;
  }
}
