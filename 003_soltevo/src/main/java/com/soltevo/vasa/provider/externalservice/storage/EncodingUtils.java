package com.soltevo.vasa.provider.externalservice.storage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Encodes query values for the Map overloads of the *Api interfaces, whose @QueryMap is
 * declared encoded=true.
 */
public final class EncodingUtils {

  private EncodingUtils() {
  }

  /**
   * Encodes a collection: "multi" keeps one encoded value per element (Feign repeats the key);
   * "csv", "ssv", "tsv" and "pipes" join the encoded elements with their delimiter.
   */
  public static Object encodeCollection(Collection<?> in, String collectionFormat) {
    if (in == null) {
      return null;
    }
    List<String> encoded = new ArrayList<>();
    for (Object o : in) {
      encoded.add(encode(o));
    }
    switch (collectionFormat) {
      case "csv":
        return String.join(encode(","), encoded);
      case "ssv":
        return String.join(encode(" "), encoded);
      case "tsv":
        return String.join(encode("\t"), encoded);
      case "pipes":
        return String.join(encode("|"), encoded);
      default:
        return encoded;
    }
  }

  /** URL-encodes the text form of a value, with %20 for spaces. */
  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    try {
      return URLEncoder.encode(parameter.toString(), "UTF-8").replaceAll("\\+", "%20");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
