/*
 * URL-encodes single values and collections in UTF-8, writes spaces as %20, and passes null
 * through as null.
 */
package com.soltevo.migration.externalservice.storage;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class EncodingUtils {

  private EncodingUtils() {
  }

  public static Object encodeCollection(Collection<?> in, String collectionFormat) {
    if (in == null) {
      return null;
    }
    List<String> encoded = in.stream().map(EncodingUtils::encode).collect(Collectors.toList());
    // Only the csv format joins the items, with the comma encoded as %2C, so [a, b c] gives
    // a%2Cb%20c. Any other format returns the list of encoded items.
    return "csv".equals(collectionFormat) ? String.join(encode(","), encoded) : encoded;
  }

  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    return URLEncoder.encode(parameter.toString(), StandardCharsets.UTF_8).replace("+", "%20");
  }
}
