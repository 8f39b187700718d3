/*
 * Holds a certificate signing request as a mutable JSON object that Jackson maps to snake_case
 * properties such as extended_key_usages and subject_name. Callers build it either with the fluent
 * methods, which set a field and return this so calls can chain, or with plain setters; Jackson
 * reads through the annotated getters and writes through the matching setters. The algorithm, hash
 * function and security strength start with defaults, so a request that never sets them, or JSON
 * that omits them, still carries values. The two usage lists start as null and are created only
 * when an item is added. equals, hashCode and toString all cover the same nine fields.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A Certificate Signing Request (CSR) provided to a CA for obtaining a CA-signed certificate.
 */
@JsonPropertyOrder({
  // Fixes the order in which Jackson writes the nine properties, so the JSON lists them
  // alphabetically by wire name.
  CertificateSigningRequest.JSON_PROPERTY_ALGORITHM,
  CertificateSigningRequest.JSON_PROPERTY_CSR,
  CertificateSigningRequest.JSON_PROPERTY_EXTENDED_KEY_USAGES,
  CertificateSigningRequest.JSON_PROPERTY_GENERATED_PRIVATE_KEY,
  CertificateSigningRequest.JSON_PROPERTY_HASH_FUNCTION,
  CertificateSigningRequest.JSON_PROPERTY_KEY_USAGES,
  CertificateSigningRequest.JSON_PROPERTY_SECURITY_STRENGTH,
  CertificateSigningRequest.JSON_PROPERTY_SUBJECT_ALTERNATIVES,
  CertificateSigningRequest.JSON_PROPERTY_SUBJECT_NAME
})
public class CertificateSigningRequest {
  /**
   * Asymmetric Encryption Algorithm.
   */
  public enum AlgorithmEnum {
    /**
     * Each constant carries the lowercase string used on the wire, so RSA is written as "rsa" and
     * EC as "ec" rather than as the constant name.
     */
    RSA("rsa"),
    
    EC("ec");

    private String value;

    AlgorithmEnum(String value) {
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

    /**
     * Jackson calls this to turn a JSON string into a constant. The match is exact and
     * case-sensitive, so "rsa" gives RSA while "RSA" or "Rsa" fails.
     */
    @JsonCreator
    public static AlgorithmEnum fromValue(String value) {
      for (AlgorithmEnum b : AlgorithmEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any unknown string and for null, since value.equals(null) is false for every
      // constant; for example fromValue("dsa") throws with the message Unexpected value 'dsa'.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // Defaults to RSA, so a request built without algorithm(...), or read from JSON without an
  // algorithm property, still serializes as "rsa"; an explicit null from a setter or from JSON
  // replaces the default.
  private AlgorithmEnum algorithm = AlgorithmEnum.RSA;

  public static final String JSON_PROPERTY_ALGORITHM = "algorithm";

  private String csr;

  public static final String JSON_PROPERTY_CSR = "csr";

  // Starts as null rather than empty, so an untouched list stays distinguishable from an empty
  // one; addExtendedKeyUsagesItem creates it on first use.
  private List<CertificateExtendedKeyUsages> extendedKeyUsages = null;

  public static final String JSON_PROPERTY_EXTENDED_KEY_USAGES = "extended_key_usages";

  private String generatedPrivateKey;

  public static final String JSON_PROPERTY_GENERATED_PRIVATE_KEY = "generated_private_key";

  // Like algorithm, has a default (SHA256) that stays in place unless a caller or incoming JSON
  // sets it.
  private CertificateHashFunction hashFunction = CertificateHashFunction.SHA256;

  public static final String JSON_PROPERTY_HASH_FUNCTION = "hash_function";

  private List<CertificateKeyUsages> keyUsages = null;

  public static final String JSON_PROPERTY_KEY_USAGES = "key_usages";

  // Defaults to the NUMBER_112 constant of CertificateSecurityStrength and keeps it until replaced
  // through the fluent method or the setter.
  private CertificateSecurityStrength securityStrength = CertificateSecurityStrength.NUMBER_112;

  public static final String JSON_PROPERTY_SECURITY_STRENGTH = "security_strength";

  private CertificateSigningRequestSubjectAlternatives subjectAlternatives;

  public static final String JSON_PROPERTY_SUBJECT_ALTERNATIVES = "subject_alternatives";

  private String subjectName;

  public static final String JSON_PROPERTY_SUBJECT_NAME = "subject_name";

  public CertificateSigningRequest() { 
  }

  public CertificateSigningRequest algorithm(AlgorithmEnum algorithm) {
    this.algorithm = algorithm;
    return this;
  }

   /**
   * Asymmetric Encryption Algorithm.
   * @return algorithm
  **/
  @Nullable
  @ApiModelProperty(value = "Asymmetric Encryption Algorithm.")
  @JsonProperty(JSON_PROPERTY_ALGORITHM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public AlgorithmEnum getAlgorithm() {
    return algorithm;
  }

  public void setAlgorithm(AlgorithmEnum algorithm) {
    this.algorithm = algorithm;
  }

  public CertificateSigningRequest csr(String csr) {
    this.csr = csr;
    return this;
  }

   /**
   * A Certificate Signing Request (CSR) provided to a CA for obtaining a CA-signed certificate.
   * @return csr
  **/
  @Nullable
  @ApiModelProperty(value = "A Certificate Signing Request (CSR) provided to a CA for obtaining a CA-signed certificate.")
  @JsonProperty(JSON_PROPERTY_CSR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCsr() {
    return csr;
  }

  public void setCsr(String csr) {
    this.csr = csr;
  }

  // Stores the caller's list itself, not a copy, so later changes to that list show up in this
  // request and in equals and hashCode.
  public CertificateSigningRequest extendedKeyUsages(List<CertificateExtendedKeyUsages> extendedKeyUsages) {
    this.extendedKeyUsages = extendedKeyUsages;
    return this;
  }

  // Appends one usage, first creating an ArrayList if the list is still null. If the list came
  // from extendedKeyUsages or the setter and is unmodifiable, add throws
  // UnsupportedOperationException.
  public CertificateSigningRequest addExtendedKeyUsagesItem(CertificateExtendedKeyUsages extendedKeyUsagesItem) {
    if (this.extendedKeyUsages == null) {
      this.extendedKeyUsages = new ArrayList<>();
    }
    this.extendedKeyUsages.add(extendedKeyUsagesItem);
    return this;
  }

   /**
   * A list of extended key usage extensions.
   * @return extendedKeyUsages
  **/
  @Nullable
  @ApiModelProperty(value = "A list of extended key usage extensions.")
  @JsonProperty(JSON_PROPERTY_EXTENDED_KEY_USAGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<CertificateExtendedKeyUsages> getExtendedKeyUsages() {
    return extendedKeyUsages;
  }

  public void setExtendedKeyUsages(List<CertificateExtendedKeyUsages> extendedKeyUsages) {
    this.extendedKeyUsages = extendedKeyUsages;
  }

  public CertificateSigningRequest generatedPrivateKey(String generatedPrivateKey) {
    this.generatedPrivateKey = generatedPrivateKey;
    return this;
  }

   /**
   * Private key generated for the CSR.
   * @return generatedPrivateKey
  **/
  @Nullable
  @ApiModelProperty(value = "Private key generated for the CSR.")
  @JsonProperty(JSON_PROPERTY_GENERATED_PRIVATE_KEY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getGeneratedPrivateKey() {
    return generatedPrivateKey;
  }

  public void setGeneratedPrivateKey(String generatedPrivateKey) {
    this.generatedPrivateKey = generatedPrivateKey;
  }

  public CertificateSigningRequest hashFunction(CertificateHashFunction hashFunction) {
    this.hashFunction = hashFunction;
    return this;
  }

   /**
   * Get hashFunction
   * @return hashFunction
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HASH_FUNCTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CertificateHashFunction getHashFunction() {
    return hashFunction;
  }

  public void setHashFunction(CertificateHashFunction hashFunction) {
    this.hashFunction = hashFunction;
  }

  public CertificateSigningRequest keyUsages(List<CertificateKeyUsages> keyUsages) {
    this.keyUsages = keyUsages;
    return this;
  }

  // Uses the same lazy creation as addExtendedKeyUsagesItem: the first call on a fresh request
  // yields a one-element ArrayList, and each later call appends in call order.
  public CertificateSigningRequest addKeyUsagesItem(CertificateKeyUsages keyUsagesItem) {
    if (this.keyUsages == null) {
      this.keyUsages = new ArrayList<>();
    }
    this.keyUsages.add(keyUsagesItem);
    return this;
  }

   /**
   * A list of key usage extensions.
   * @return keyUsages
  **/
  @Nullable
  @ApiModelProperty(value = "A list of key usage extensions.")
  @JsonProperty(JSON_PROPERTY_KEY_USAGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<CertificateKeyUsages> getKeyUsages() {
    return keyUsages;
  }

  public void setKeyUsages(List<CertificateKeyUsages> keyUsages) {
    this.keyUsages = keyUsages;
  }

  public CertificateSigningRequest securityStrength(CertificateSecurityStrength securityStrength) {
    this.securityStrength = securityStrength;
    return this;
  }

   /**
   * Get securityStrength
   * @return securityStrength
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SECURITY_STRENGTH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CertificateSecurityStrength getSecurityStrength() {
    return securityStrength;
  }

  public void setSecurityStrength(CertificateSecurityStrength securityStrength) {
    this.securityStrength = securityStrength;
  }

  public CertificateSigningRequest subjectAlternatives(CertificateSigningRequestSubjectAlternatives subjectAlternatives) {
    this.subjectAlternatives = subjectAlternatives;
    return this;
  }

   /**
   * Get subjectAlternatives
   * @return subjectAlternatives
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SUBJECT_ALTERNATIVES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CertificateSigningRequestSubjectAlternatives getSubjectAlternatives() {
    return subjectAlternatives;
  }

  public void setSubjectAlternatives(CertificateSigningRequestSubjectAlternatives subjectAlternatives) {
    this.subjectAlternatives = subjectAlternatives;
  }

  public CertificateSigningRequest subjectName(String subjectName) {
    this.subjectName = subjectName;
    return this;
  }

   /**
   * Subject name details of the certificate. The format is a list of comma separated key&#x3D;value pairs.
   * @return subjectName
  **/
  @Nullable
  @ApiModelProperty(example = "C=US,O=Acme,CN=test.domain.com", value = "Subject name details of the certificate. The format is a list of comma separated key=value pairs.")
  @JsonProperty(JSON_PROPERTY_SUBJECT_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSubjectName() {
    return subjectName;
  }

  // Stored as given; this class does not parse or check the comma separated key=value format.
  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  // Two requests are equal only when all nine fields match through Objects.equals. Two nulls count
  // as equal, a null list and an empty list do not, and list comparison is order-sensitive.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain CertificateSigningRequest.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CertificateSigningRequest certificateSigningRequest = (CertificateSigningRequest) o;
    return Objects.equals(this.algorithm, certificateSigningRequest.algorithm) &&
        Objects.equals(this.csr, certificateSigningRequest.csr) &&
        Objects.equals(this.extendedKeyUsages, certificateSigningRequest.extendedKeyUsages) &&
        Objects.equals(this.generatedPrivateKey, certificateSigningRequest.generatedPrivateKey) &&
        Objects.equals(this.hashFunction, certificateSigningRequest.hashFunction) &&
        Objects.equals(this.keyUsages, certificateSigningRequest.keyUsages) &&
        Objects.equals(this.securityStrength, certificateSigningRequest.securityStrength) &&
        Objects.equals(this.subjectAlternatives, certificateSigningRequest.subjectAlternatives) &&
        Objects.equals(this.subjectName, certificateSigningRequest.subjectName);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal requests always give equal hash
    // codes. Mutating a field after using the object as a HashSet element or HashMap key changes
    // its hash.
    return Objects.hash(algorithm, csr, extendedKeyUsages, generatedPrivateKey, hashFunction, keyUsages, securityStrength, subjectAlternatives, subjectName);
  }

  // Builds a multi-line dump with one line per field. Each value passes through toIndentedString
  // so nested objects and lists stay indented under their field name.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CertificateSigningRequest {\n");
    sb.append("    algorithm: ").append(toIndentedString(algorithm)).append("\n");
    sb.append("    csr: ").append(toIndentedString(csr)).append("\n");
    sb.append("    extendedKeyUsages: ").append(toIndentedString(extendedKeyUsages)).append("\n");
    sb.append("    generatedPrivateKey: ").append(toIndentedString(generatedPrivateKey)).append("\n");
    sb.append("    hashFunction: ").append(toIndentedString(hashFunction)).append("\n");
    sb.append("    keyUsages: ").append(toIndentedString(keyUsages)).append("\n");
    sb.append("    securityStrength: ").append(toIndentedString(securityStrength)).append("\n");
    sb.append("    subjectAlternatives: ").append(toIndentedString(subjectAlternatives)).append("\n");
    sb.append("    subjectName: ").append(toIndentedString(subjectName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing from o.toString().
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline of a nested value, so a nested dump "class X {\n    a:
    // 1\n}" becomes "class X {\n        a: 1\n    }" and lines up one level deeper. The first line
    // gets no extra indent because it follows the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
