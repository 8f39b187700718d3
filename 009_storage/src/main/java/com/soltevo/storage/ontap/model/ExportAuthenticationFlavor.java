/*
 * Maps each export authentication flavor to its JSON string and attaches a Gson adapter to the
 * enum, so Gson writes a constant as that string and reads strings back through fromValue.
 */
package com.soltevo.storage.ontap.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This annotation makes Gson use Adapter rather than its default enum handling.
 */
@JsonAdapter(ExportAuthenticationFlavor.Adapter.class)
public enum ExportAuthenticationFlavor {
  
  any("any"),
  
  none("none"),
  
  never("never"),
 
  krb5("krb5"),
  
  krb5i("krb5i"),
  
  krb5p("krb5p"),
  
  ntlm("ntlm"),
  
  sys("sys");

  private String value;

  ExportAuthenticationFlavor(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Scans all constants for an exact, case-sensitive match and returns null instead of throwing,
   * so "KRB5" yields null.
   */
  public static ExportAuthenticationFlavor fromValue(String text) {
    for (ExportAuthenticationFlavor b : ExportAuthenticationFlavor.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

  public static class Adapter extends TypeAdapter<ExportAuthenticationFlavor> {
    @Override
    public void write(final JsonWriter jsonWriter, final ExportAuthenticationFlavor enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public ExportAuthenticationFlavor read(final JsonReader jsonReader) throws IOException {
      // An unrecognised string is read as null through fromValue rather than raising an error.
      String value = jsonReader.nextString();
      return ExportAuthenticationFlavor.fromValue(String.valueOf(value));
    }
  }
}
