/*
 * Carries what is needed to register a VASA provider: a display name, the provider URL and a
 * username and password, bound to snake_case JSON keys. The Swagger annotations supply sample
 * values for the API docs only and do not set defaults, so every field stays null until assigned.
 * Fluent methods allow chained construction. equals and hashCode compare all four strings.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Request object used for registering VASA with vCenter
 */
@ApiModel(description = "Request object used for registering VASA with vCenter")

public class VasaRegistrationRequest   {
    /**
     * Null until set. Nothing here checks for empty or missing values, so the code that uses the
     * request must do that.
     */
    @JsonProperty("vasa_provider_name")
    private String vasaProviderName = null;

    /**
     * Holds the URL as plain text. No format check happens here, and the sample in the annotation
     * is only documentation.
     */
    @JsonProperty("vasa_url")
    private String vasaUrl = null;

    @JsonProperty("vasa_username")
    private String vasaUsername = null;

    @JsonProperty("vasa_password")
    private String vasaPassword = null;

    /**
     * Returns this, so a request can be built as new
     * VasaRegistrationRequest().vasaProviderName(..).vasaUrl(..) and so on.
     */
    public VasaRegistrationRequest vasaProviderName(String vasaProviderName) {
        this.vasaProviderName = vasaProviderName;
        return this;
    }

    /**
     * Get vasaProviderName
     * @return vasaProviderName
     **/
    @ApiModelProperty(example = "Astra-VP", value = "")

    public String getVasaProviderName() {
        return vasaProviderName;
    }

    public void setVasaProviderName(String vasaProviderName) {
        this.vasaProviderName = vasaProviderName;
    }

    public VasaRegistrationRequest vasaUrl(String vasaUrl) {
        this.vasaUrl = vasaUrl;
        return this;
    }

    /**
     * Get vasaUrl
     * @return vasaUrl
     **/
    @ApiModelProperty(example = "https://10.10.10.10:9083/version.xml", value = "")

    public String getVasaUrl() {
        return vasaUrl;
    }

    public void setVasaUrl(String vasaUrl) {
        this.vasaUrl = vasaUrl;
    }

    public VasaRegistrationRequest vasaUsername(String vasaUsername) {
        this.vasaUsername = vasaUsername;
        return this;
    }

    /**
     * Get vasaUsername
     * @return vasaUsername
     **/
    @ApiModelProperty(example = "admin", value = "")

    public String getVasaUsername() {
        return vasaUsername;
    }

    public void setVasaUsername(String vasaUsername) {
        this.vasaUsername = vasaUsername;
    }

    public VasaRegistrationRequest vasaPassword(String vasaPassword) {
        this.vasaPassword = vasaPassword;
        return this;
    }

    /**
     * Get vasaPassword
     * @return vasaPassword
     **/
    @ApiModelProperty(example = "netapp", value = "")

    public String getVasaPassword() {
        return vasaPassword;
    }

    public void setVasaPassword(String vasaPassword) {
        this.vasaPassword = vasaPassword;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VasaRegistrationRequest vasaRegistrationRequest = (VasaRegistrationRequest) o;
        // Equal only when all four strings match, and a null on both sides counts as a match.
        // Objects.equals compares the strings case-sensitively.
        return Objects.equals(this.vasaProviderName, vasaRegistrationRequest.vasaProviderName) &&
                Objects.equals(this.vasaUrl, vasaRegistrationRequest.vasaUrl) &&
                Objects.equals(this.vasaUsername, vasaRegistrationRequest.vasaUsername) &&
                Objects.equals(this.vasaPassword, vasaRegistrationRequest.vasaPassword);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal requests always hash alike.
        return Objects.hash(vasaProviderName, vasaUrl, vasaUsername, vasaPassword);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output starts with the class name and then shows one labelled line per field in
        // declaration order.
        sb.append("class VasaRegistrationRequest {\n");

        sb.append("    vasaProviderName: ").append(toIndentedString(vasaProviderName)).append("\n");
        sb.append("    vasaUrl: ").append(toIndentedString(vasaUrl)).append("\n");
        sb.append("    vasaUsername: ").append(toIndentedString(vasaUsername)).append("\n");
        sb.append("    vasaPassword: ").append(toIndentedString(vasaPassword)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Strings have no line breaks, so each one passes through unchanged. Only null is replaced
        // by the word null.
        return o.toString().replace("\n", "\n    ");
    }
}
