/*
 * Describes a certificate record for JSON exchange: whether it comes from a custom certificate
 * authority, the leaf certificate's id, a private key id, the ids of issuing certificates, and the
 * domain it was issued for. Callers build it through chained methods that return the same object,
 * or through plain setters; the issuer list can also be grown one entry at a time and is created
 * on the first add. Only isCustomCa is written even when null, while the other properties follow
 * the mapper's default inclusion rule and may be dropped when null, depending on how the mapper is
 * configured. Equality, hashing and the text form cover all five properties.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the JSON field order: is_custom_ca first, then id, private_key, issuer_cert_ids and
 * domain_name.
 */
@JsonPropertyOrder({
        CommonsVasaCertificate.JSON_PROPERTY_IS_CUSTOM_CA,
        CommonsVasaCertificate.JSON_PROPERTY_ID,
        CommonsVasaCertificate.JSON_PROPERTY_PRIVATE_KEY,
        CommonsVasaCertificate.JSON_PROPERTY_ISSUER_CERT_IDS,
        CommonsVasaCertificate.JSON_PROPERTY_DOMAIN_NAME
})
public class CommonsVasaCertificate {
    public static final String JSON_PROPERTY_IS_CUSTOM_CA = "is_custom_ca";
    private Boolean isCustomCa;

    public static final String JSON_PROPERTY_ID = "id";
    private String id;

    public static final String JSON_PROPERTY_PRIVATE_KEY = "private_key";
    private String privateKey;

    public static final String JSON_PROPERTY_ISSUER_CERT_IDS = "issuer_cert_ids";
    // Starts as null rather than an empty list, so a certificate with no issuers set compares
    // unequal to one holding an empty list.
    private List<String> issuerCertIds = null;

    public static final String JSON_PROPERTY_DOMAIN_NAME = "domain_name";
    private String domainName;


    // Fluent form of the setter: it assigns and returns this so calls chain, e.g. new
    // CommonsVasaCertificate().isCustomCa(true).id("x").
    public CommonsVasaCertificate isCustomCa(Boolean isCustomCa) {

        this.isCustomCa = isCustomCa;
        return this;
    }

    /**
     * Whether the certificate is custom ca or self signed, for custom ca, it will be true, for self signed, it will be false.
     *
     * @return isCustomCa
     **/
    @ApiModelProperty(required = true, value = "Whether the certificate is custom ca or self signed, for custom ca, it will be true, for self signed, it will be false.")
    @JsonProperty(JSON_PROPERTY_IS_CUSTOM_CA)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Boolean getIsCustomCa() {
        return isCustomCa;
    }


    public void setIsCustomCa(Boolean isCustomCa) {
        this.isCustomCa = isCustomCa;
    }


    public CommonsVasaCertificate id(String id) {

        this.id = id;
        return this;
    }

    /**
     * This is the unique id of the server/leaf certificate
     *
     * @return id
     **/
    @Nullable
    @ApiModelProperty(example = "124343-454-343-13235", value = "This is the unique id of the server/leaf certificate")
    @JsonProperty(JSON_PROPERTY_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }


    public CommonsVasaCertificate privateKey(String privateKey) {

        this.privateKey = privateKey;
        return this;
    }

    /**
     * The id of the private key
     *
     * @return privateKey
     **/
    @Nullable
    @ApiModelProperty(example = "124343-454-343-13235", value = "The id of the private key")
    @JsonProperty(JSON_PROPERTY_PRIVATE_KEY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getPrivateKey() {
        return privateKey;
    }


    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }


    // Stores the caller's list reference without copying it, so later changes the caller makes to
    // that list show up here, and addIssuerCertIdsItem appends into the caller's list.
    public CommonsVasaCertificate issuerCertIds(List<String> issuerCertIds) {

        this.issuerCertIds = issuerCertIds;
        return this;
    }

    public CommonsVasaCertificate addIssuerCertIdsItem(String issuerCertIdsItem) {
        // Creates the list on first use, so appending works right after construction or after the
        // list was set to null; if a list handed in through issuerCertIds or setIssuerCertIds is
        // unmodifiable, the add below throws UnsupportedOperationException.
        if (this.issuerCertIds == null) {
            this.issuerCertIds = new ArrayList<String>();
        }
        // Duplicates are not filtered: adding the same id twice leaves two entries.
        this.issuerCertIds.add(issuerCertIdsItem);
        return this;
    }

    /**
     * The array of issuer cert id&#39;s i.e the certificates that have the authority to sign other certificates i.e. root , intermediate
     *
     * @return issuerCertIds
     **/
    @Nullable
    @ApiModelProperty(example = "[\"124343-454-343-13235\",\"124343-454-343-13235\"]", value = "The array of issuer cert id's i.e the certificates that have the authority to sign other certificates i.e. root , intermediate")
    @JsonProperty(JSON_PROPERTY_ISSUER_CERT_IDS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<String> getIssuerCertIds() {
        return issuerCertIds;
    }


    public void setIssuerCertIds(List<String> issuerCertIds) {
        this.issuerCertIds = issuerCertIds;
    }


    public CommonsVasaCertificate domainName(String domainName) {

        this.domainName = domainName;
        return this;
    }

    /**
     * The domain name on which the certificate is issued to
     *
     * @return domainName
     **/
    @Nullable
    @ApiModelProperty(example = "vasa-host.example", value = "The domain name on which the certificate is issued to")
    @JsonProperty(JSON_PROPERTY_DOMAIN_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getDomainName() {
        return domainName;
    }


    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonsVasaCertificate commonsVasaCertificate = (CommonsVasaCertificate) o;
        // The list comparison is order-sensitive, so issuer ids [a, b] and [b, a] make two
        // certificates unequal; a null list and an empty list also differ.
        return Objects.equals(this.isCustomCa, commonsVasaCertificate.isCustomCa) &&
                Objects.equals(this.id, commonsVasaCertificate.id) &&
                Objects.equals(this.privateKey, commonsVasaCertificate.privateKey) &&
                Objects.equals(this.issuerCertIds, commonsVasaCertificate.issuerCertIds) &&
                Objects.equals(this.domainName, commonsVasaCertificate.domainName);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares; because the issuer list is mutable and held
        // by reference, changing it after this object is placed in a hash-based collection changes
        // this hash.
        return Objects.hash(isCustomCa, id, privateKey, issuerCertIds, domainName);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommonsVasaCertificate {\n");

        sb.append("    isCustomCa: ").append(toIndentedString(isCustomCa)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    privateKey: ").append(toIndentedString(privateKey)).append("\n");
        // The issuer list prints through the list's own toString, on one line, e.g. [x, y].
        sb.append("    issuerCertIds: ").append(toIndentedString(issuerCertIds)).append("\n");
        sb.append("    domainName: ").append(toIndentedString(domainName)).append("\n");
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
        // Indents each line after the first by four spaces, so "a\nb" becomes "a\n    b"; a null
        // field prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }

}
