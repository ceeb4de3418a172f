/*
 * Runs aapt on the built resource APK and searches its text output for what the generated R and
 * BuildConfig classes declare. Each test dumps once and asserts on substrings.
 */
package ru.ixtania.mobile.nemuro;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BuiltAppTest {
  static String dump(String what) throws Exception {
    // Only standard output is read, so if aapt reports an error the string is empty and the
    // assertions fail.
    return new String(new ProcessBuilder("aapt", "dump", what, "target/res.apk").start().getInputStream().readAllBytes());
  }

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    String table = dump("resources");
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        String entry = String.format("0x%08x ru.ixtania.mobile.nemuro:%s/%s:", field.getInt(null),
            type.getSimpleName(), field.getName().replace('_', type == R.style.class ? '.' : '_'));
        assertTrue(entry, table.contains(entry));
      }
    }
  }

  @Test
  public void appCarriesBuildConfigIdAndVersion() throws Exception {
    String badging = dump("badging");
    // The package line must come first in the badging output.
    assertTrue(badging, badging.startsWith("package: name='" + BuildConfig.APPLICATION_ID
        + "' versionCode='" + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }
}
