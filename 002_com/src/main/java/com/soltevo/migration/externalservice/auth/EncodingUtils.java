/*
 * Percent-encodes any value's toString in UTF-8, writes spaces as %20 instead of plus, and maps
 * null to null.
 */
package com.soltevo.migration.externalservice.auth;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class EncodingUtils {

  private EncodingUtils() {
  }

  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    return URLEncoder.encode(parameter.toString(), StandardCharsets.UTF_8).replace("+", "%20");
  }
}
