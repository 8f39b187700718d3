package com.soltevo.provisioning.externalservice.storage;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Encodes query values for the Map overloads of the storage *Api interfaces.
 */
public final class EncodingUtils {

  private EncodingUtils() {
  }

  /** "multi" keeps one encoded value per element (Feign repeats the key); "csv" joins them. */
  public static Object encodeCollection(Collection<?> in, String collectionFormat) {
    if (in == null) {
      return null;
    }
    List<String> encoded = in.stream().map(EncodingUtils::encode).collect(Collectors.toList());
    return "csv".equals(collectionFormat) ? String.join(encode(","), encoded) : encoded;
  }

  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    return URLEncoder.encode(parameter.toString(), StandardCharsets.UTF_8).replace("+", "%20");
  }
}
