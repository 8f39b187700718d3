/*
 * Holds per-protocol access levels, one each for CIFS, NFSv3 and NFSv4, and each level is an enum
 * with the same three values: read, read_write and denied. Jackson writes each enum as its
 * lowercase string through getValue and reads it back through fromValue. The outer class offers a
 * fluent method, a setter and a getter per field, and equals, hashCode and toString cover all
 * three fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class NfsServiceProtocolAccessRules {

  /**
   * Null by default. It stays null when the JSON omits the key, and fromValue also yields null for
   * a string it does not match.
   */
  @JsonProperty("cifs_access_type")
  private CifsAccessTypeEnum cifsAccessType = null;

  /**
   * The three enums are declared separately with identical values, so a constant of one cannot be
   * assigned to another field. Converting between them takes a lookup such as
   * Nfs4AccessTypeEnum.fromValue(x.getValue()).
   */
  public enum CifsAccessTypeEnum {
    READ("read"),    
    READ_WRITE("read_write"),
    DENIED("denied");
    
    /**
     * The wire string for the constant, set once by the constructor.
     */
    private String value;

    CifsAccessTypeEnum(String value) {
      this.value = value;
    }
    
    /**
     * Marks this as the JSON form, so READ_WRITE is written as "read_write" rather than as its
     * constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }
    
    @Override
    public String toString() {
      // String.valueOf would print null for a null value, but every constant here is built with a
      // non-null string.
      return String.valueOf(value);
    }

    @JsonCreator
    public static CifsAccessTypeEnum fromValue(String text) {
      // A linear scan over values() with an exact, case-sensitive match, so "READ" or " read"
      // matches nothing.
      for (CifsAccessTypeEnum b : CifsAccessTypeEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      // Unknown or null text returns null instead of throwing, so callers get a null access type
      // rather than an error.
      return null;
    }
  }

  @JsonProperty("nfs3_access_type")
  private Nfs3AccessTypeEnum nfs3AccessType = null;

  public enum Nfs3AccessTypeEnum {
    READ("read"),     
    READ_WRITE("read_write"),
    DENIED("denied");
    
    private String value;

    Nfs3AccessTypeEnum(String value) {
      this.value = value;
    }
    
    @JsonValue
    public String getValue() {
      return value;
    }
    
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static Nfs3AccessTypeEnum fromValue(String text) {
      for (Nfs3AccessTypeEnum b : Nfs3AccessTypeEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      // The same null-on-miss rule as the CIFS enum applies to NFSv3 values.
      return null;
    }
  }

  @JsonProperty("nfs4_access_type")
  private Nfs4AccessTypeEnum nfs4AccessType = null;

  public enum Nfs4AccessTypeEnum {
    READ("read"),    
    READ_WRITE("read_write"),
    DENIED("denied");
    
    private String value;

    Nfs4AccessTypeEnum(String value) {
      this.value = value;
    }
    
    @JsonValue
    public String getValue() {
      return value;
    }
    
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static Nfs4AccessTypeEnum fromValue(String text) {
      for (Nfs4AccessTypeEnum b : Nfs4AccessTypeEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * Fluent setter that returns this, e.g. new
   * NfsServiceProtocolAccessRules().cifsAccessType(CifsAccessTypeEnum.READ).nfs3AccessType(Nfs3AccessTypeEnum.DENIED).
   */
  public NfsServiceProtocolAccessRules cifsAccessType(CifsAccessTypeEnum cifsAccessType) {
    this.cifsAccessType = cifsAccessType;
    return this;
  }

   /**
   * Access available for the CIFS protocol.
   * @return cifsAccessType
  **/
  @ApiModelProperty("Access available for the CIFS protocol.")
  public CifsAccessTypeEnum getCifsAccessType() {
    return cifsAccessType;
  }

  public void setCifsAccessType(CifsAccessTypeEnum cifsAccessType) {
    this.cifsAccessType = cifsAccessType;
  }

  public NfsServiceProtocolAccessRules nfs3AccessType(Nfs3AccessTypeEnum nfs3AccessType) {
    this.nfs3AccessType = nfs3AccessType;
    return this;
  }

   /**
   * Access available for the NFSv3 protocol.
   * @return nfs3AccessType
  **/
  @ApiModelProperty("Access available for the NFSv3 protocol.")
  public Nfs3AccessTypeEnum getNfs3AccessType() {
    return nfs3AccessType;
  }

  public void setNfs3AccessType(Nfs3AccessTypeEnum nfs3AccessType) {
    this.nfs3AccessType = nfs3AccessType;
  }

  public NfsServiceProtocolAccessRules nfs4AccessType(Nfs4AccessTypeEnum nfs4AccessType) {
    this.nfs4AccessType = nfs4AccessType;
    return this;
  }

   /**
   * Access available for the NFSv4 protocol.
   * @return nfs4AccessType
  **/
  @ApiModelProperty("Access available for the NFSv4 protocol.")
  public Nfs4AccessTypeEnum getNfs4AccessType() {
    return nfs4AccessType;
  }

  public void setNfs4AccessType(Nfs4AccessTypeEnum nfs4AccessType) {
    this.nfs4AccessType = nfs4AccessType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match, so subclass instances never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NfsServiceProtocolAccessRules nfsServiceProtocolAccessRules = (NfsServiceProtocolAccessRules) o;
    // Enum constants are singletons, so Objects.equals here amounts to an identity check, and it
    // counts two nulls as equal.
    return Objects.equals(this.cifsAccessType, nfsServiceProtocolAccessRules.cifsAccessType) &&
        Objects.equals(this.nfs3AccessType, nfsServiceProtocolAccessRules.nfs3AccessType) &&
        Objects.equals(this.nfs4AccessType, nfsServiceProtocolAccessRules.nfs4AccessType);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal rules hash alike.
    return Objects.hash(cifsAccessType, nfs3AccessType, nfs4AccessType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NfsServiceProtocolAccessRules {\n");
    
    // Enum fields print through their toString, which gives the lowercase wire string, and a null
    // field prints as null.
    sb.append("    cifsAccessType: ").append(toIndentedString(cifsAccessType)).append("\n");
    sb.append("    nfs3AccessType: ").append(toIndentedString(nfs3AccessType)).append("\n");
    sb.append("    nfs4AccessType: ").append(toIndentedString(nfs4AccessType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // None of the enum strings contains a newline, so for this class the replace leaves the output
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
