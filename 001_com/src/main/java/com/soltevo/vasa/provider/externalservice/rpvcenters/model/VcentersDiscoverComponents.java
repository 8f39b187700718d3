/*
 * Groups four optional Boolean switches, named storage, host, datastore and protection, into one
 * Jackson-mapped request body. Each switch can be set fluently, through a setter or from JSON.
 * There is no explicit constructor, so the implicit no-argument one leaves all four null. equals,
 * hashCode and toString cover all four fields.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  VcentersDiscoverComponents.JSON_PROPERTY_STORAGE,
  VcentersDiscoverComponents.JSON_PROPERTY_HOST,
  VcentersDiscoverComponents.JSON_PROPERTY_DATASTORE,
  VcentersDiscoverComponents.JSON_PROPERTY_PROTECTION
})
public class VcentersDiscoverComponents {
  public static final String JSON_PROPERTY_STORAGE = "storage";
  // Boolean rather than boolean gives three states: true, false, and null when not given. if
  // (c.getStorage()) throws NullPointerException when it is unset, so callers must test for null
  // first.
  private Boolean storage;

  public static final String JSON_PROPERTY_HOST = "host";
  private Boolean host;

  public static final String JSON_PROPERTY_DATASTORE = "datastore";
  private Boolean datastore;

  public static final String JSON_PROPERTY_PROTECTION = "protection";
  private Boolean protection;

  // Assigns and returns this, allowing chains such as new
  // VcentersDiscoverComponents().storage(true).host(false).
  public VcentersDiscoverComponents storage(Boolean storage) {
    
    this.storage = storage;
    return this;
  }

   /**
   * trigger storage backend discovery
   * @return storage
  **/
  @Nullable
  @ApiModelProperty(value = "trigger storage backend discovery")
  @JsonProperty(JSON_PROPERTY_STORAGE)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Boolean getStorage() {
    // USE_DEFAULTS defers to the ObjectMapper: with Jackson's default ALWAYS inclusion a null flag
    // is written as "storage": null, while a mapper set to NON_NULL omits the key.
    return storage;
  }


  public void setStorage(Boolean storage) {
    this.storage = storage;
  }


  public VcentersDiscoverComponents host(Boolean host) {
    
    this.host = host;
    return this;
  }

   /**
   * trigger host discovery
   * @return host
  **/
  @Nullable
  @ApiModelProperty(value = "trigger host discovery")
  @JsonProperty(JSON_PROPERTY_HOST)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Boolean getHost() {
    return host;
  }


  public void setHost(Boolean host) {
    this.host = host;
  }


  public VcentersDiscoverComponents datastore(Boolean datastore) {
    
    this.datastore = datastore;
    return this;
  }

   /**
   * trigger datastore discovery
   * @return datastore
  **/
  @Nullable
  @ApiModelProperty(value = "trigger datastore discovery")
  @JsonProperty(JSON_PROPERTY_DATASTORE)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDatastore() {
    return datastore;
  }


  public void setDatastore(Boolean datastore) {
    this.datastore = datastore;
  }


  public VcentersDiscoverComponents protection(Boolean protection) {
    
    this.protection = protection;
    return this;
  }

   /**
   * trigger protection discovery
   * @return protection
  **/
  @Nullable
  @ApiModelProperty(value = "trigger protection discovery")
  @JsonProperty(JSON_PROPERTY_PROTECTION)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Boolean getProtection() {
    return protection;
  }


  public void setProtection(Boolean protection) {
    this.protection = protection;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersDiscoverComponents vcentersDiscoverComponents = (VcentersDiscoverComponents) o;
    // A null flag equals only another null flag, so an unset switch and one set to false make two
    // objects unequal.
    return Objects.equals(this.storage, vcentersDiscoverComponents.storage) &&
        Objects.equals(this.host, vcentersDiscoverComponents.host) &&
        Objects.equals(this.datastore, vcentersDiscoverComponents.datastore) &&
        Objects.equals(this.protection, vcentersDiscoverComponents.protection);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same four fields keeps equal objects' hashes equal.
    return Objects.hash(storage, host, datastore, protection);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersDiscoverComponents {\n");
    sb.append("    storage: ").append(toIndentedString(storage)).append("\n");
    sb.append("    host: ").append(toIndentedString(host)).append("\n");
    sb.append("    datastore: ").append(toIndentedString(datastore)).append("\n");
    sb.append("    protection: ").append(toIndentedString(protection)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset flag prints as the word null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Boolean text never contains a newline, so this replace leaves these values unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
