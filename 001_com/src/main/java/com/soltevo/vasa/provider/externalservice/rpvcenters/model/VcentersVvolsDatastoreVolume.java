/*
 * Holds one volume entry of a vVols datastore as a mutable bean that Jackson reads from and writes
 * to JSON under snake_case keys, in the order fixed by the class-level property list. Each
 * property can be set through a plain setter or through a same-named method that assigns the field
 * and returns this, so calls chain in a builder style. equals, hashCode and toString cover the
 * same ten fields, which keeps equals and hashCode consistent for hash-based collections.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The order is built from the JSON_PROPERTY_ constants rather than literals, so one constant sets
 * both a key's name and its position. Jackson writes any property missing from this list after the
 * listed ones.
 */
@JsonPropertyOrder({
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_IS_EXISTING,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_ID,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_NAME,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_SPACE,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_SPACE_EFFICIENCY,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_STORAGE_BACKEND,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_AGGREGATES,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_QOS,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_NO_OF_VVOLS,
  VcentersVvolsDatastoreVolume.JSON_PROPERTY_VSPHERE_HA_VVOL
})
public class VcentersVvolsDatastoreVolume {
  // Each JSON_PROPERTY_ constant is the wire key for the field below it and is reused in that
  // getter's @JsonProperty, so each key string is defined once.
  public static final String JSON_PROPERTY_IS_EXISTING = "is_existing";
  // A Boolean rather than a boolean, so it stays null when the key is absent from the JSON and
  // callers can tell "not given" apart from false.
  private Boolean isExisting;

  public static final String JSON_PROPERTY_ID = "id";
  private UUID id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_SPACE = "space";
  private VcentersStorageSpace space;

  public static final String JSON_PROPERTY_SPACE_EFFICIENCY = "space_efficiency";
  private VcentersSpaceEfficiency spaceEfficiency;

  public static final String JSON_PROPERTY_STORAGE_BACKEND = "storage_backend";
  private VcentersVvolsStorageBackend storageBackend;

  public static final String JSON_PROPERTY_AGGREGATES = "aggregates";
  // Starts as null rather than an empty list, so no list exists until a setter supplies one or
  // addAggregatesItem creates one.
  private List<VcentersAggregate> aggregates = null;

  public static final String JSON_PROPERTY_QOS = "qos";
  private VcentersQos qos;

  public static final String JSON_PROPERTY_NO_OF_VVOLS = "no_of_vvols";
  // Like vsphereHaVvol, this is an Integer that is null when unset; the model does no range check,
  // so zero or negative counts pass through unchanged.
  private Integer noOfVvols;

  public static final String JSON_PROPERTY_VSPHERE_HA_VVOL = "vsphere_ha_vvol";
  private Integer vsphereHaVvol;

  // The public no-argument constructor lets Jackson create an empty instance and then fill it
  // through the setters.
  public VcentersVvolsDatastoreVolume() {
  }

  // Fluent setter that assigns the field and returns this object, so a call such as new
  // VcentersVvolsDatastoreVolume().isExisting(true).name("vol1") builds a value in one expression;
  // every property below follows the same pattern.
  public VcentersVvolsDatastoreVolume isExisting(Boolean isExisting) {
    
    this.isExisting = isExisting;
    return this;
  }

   /**
   * if is_existing is false new volume will be created.
   * @return isExisting
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "if is_existing is false new volume will be created.")
  @JsonProperty(JSON_PROPERTY_IS_EXISTING)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsExisting() {
    // USE_DEFAULTS on this getter and the others leaves null and empty handling to the
    // ObjectMapper's inclusion setting. Whether a null is written as "is_existing": null or left
    // out therefore depends on how the mapper is configured.
    return isExisting;
  }


  public void setIsExisting(Boolean isExisting) {
    this.isExisting = isExisting;
  }


  public VcentersVvolsDatastoreVolume id(UUID id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getId() {
    return id;
  }


  public void setId(UUID id) {
    this.id = id;
  }


  public VcentersVvolsDatastoreVolume name(String name) {
    
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Nullable
  @ApiModelProperty(example = "vol1", value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public VcentersVvolsDatastoreVolume space(VcentersStorageSpace space) {
    
    this.space = space;
    return this;
  }

   /**
   * Get space
   * @return space
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersStorageSpace getSpace() {
    return space;
  }


  public void setSpace(VcentersStorageSpace space) {
    this.space = space;
  }


  public VcentersVvolsDatastoreVolume spaceEfficiency(VcentersSpaceEfficiency spaceEfficiency) {
    
    this.spaceEfficiency = spaceEfficiency;
    return this;
  }

   /**
   * Get spaceEfficiency
   * @return spaceEfficiency
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE_EFFICIENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersSpaceEfficiency getSpaceEfficiency() {
    return spaceEfficiency;
  }


  public void setSpaceEfficiency(VcentersSpaceEfficiency spaceEfficiency) {
    this.spaceEfficiency = spaceEfficiency;
  }


  public VcentersVvolsDatastoreVolume storageBackend(VcentersVvolsStorageBackend storageBackend) {
    
    this.storageBackend = storageBackend;
    return this;
  }

   /**
   * Get storageBackend
   * @return storageBackend
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STORAGE_BACKEND)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersVvolsStorageBackend getStorageBackend() {
    return storageBackend;
  }


  public void setStorageBackend(VcentersVvolsStorageBackend storageBackend) {
    this.storageBackend = storageBackend;
  }


  // Stores the given list reference as it is. Later changes the caller makes to that list show up
  // in this object, and passing null clears the property.
  public VcentersVvolsDatastoreVolume aggregates(List<VcentersAggregate> aggregates) {
    
    this.aggregates = aggregates;
    return this;
  }

  // Appends one aggregate, creating an ArrayList first if the field is null. Example: on a new
  // object, addAggregatesItem(a).addAggregatesItem(b) leaves [a, b]. If the list was set from one
  // that cannot grow, such as one from List.of, add throws UnsupportedOperationException.
  public VcentersVvolsDatastoreVolume addAggregatesItem(VcentersAggregate aggregatesItem) {
    if (this.aggregates == null) {
      this.aggregates = new ArrayList<>();
    }
    this.aggregates.add(aggregatesItem);
    return this;
  }

   /**
   * Get aggregates
   * @return aggregates
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AGGREGATES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersAggregate> getAggregates() {
    // Returns the stored list itself, not a copy, so edits made through it change this object and
    // its equals and hashCode results.
    return aggregates;
  }


  public void setAggregates(List<VcentersAggregate> aggregates) {
    this.aggregates = aggregates;
  }


  public VcentersVvolsDatastoreVolume qos(VcentersQos qos) {
    
    this.qos = qos;
    return this;
  }

   /**
   * Get qos
   * @return qos
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_QOS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersQos getQos() {
    return qos;
  }


  public void setQos(VcentersQos qos) {
    this.qos = qos;
  }


  public VcentersVvolsDatastoreVolume noOfVvols(Integer noOfVvols) {
    
    this.noOfVvols = noOfVvols;
    return this;
  }

   /**
   * Get noOfVvols
   * @return noOfVvols
  **/
  @Nullable
  @ApiModelProperty(example = "5", value = "")
  @JsonProperty(JSON_PROPERTY_NO_OF_VVOLS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getNoOfVvols() {
    return noOfVvols;
  }


  public void setNoOfVvols(Integer noOfVvols) {
    this.noOfVvols = noOfVvols;
  }


  public VcentersVvolsDatastoreVolume vsphereHaVvol(Integer vsphereHaVvol) {
    
    this.vsphereHaVvol = vsphereHaVvol;
    return this;
  }

   /**
   * Get vsphereHaVvol
   * @return vsphereHaVvol
  **/
  @Nullable
  @ApiModelProperty(example = "2", value = "")
  @JsonProperty(JSON_PROPERTY_VSPHERE_HA_VVOL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getVsphereHaVvol() {
    return vsphereHaVvol;
  }


  public void setVsphereHaVvol(Integer vsphereHaVvol) {
    this.vsphereHaVvol = vsphereHaVvol;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() is used instead of instanceof, so a subclass instance never equals a plain
    // instance even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersVvolsDatastoreVolume vcentersVvolsDatastoreVolume = (VcentersVvolsDatastoreVolume) o;
    // Objects.equals treats two nulls as equal, so two fresh objects with nothing set compare
    // equal. Aggregates compare element by element in order, so [a, b] and [b, a] differ.
    return Objects.equals(this.isExisting, vcentersVvolsDatastoreVolume.isExisting) &&
        Objects.equals(this.id, vcentersVvolsDatastoreVolume.id) &&
        Objects.equals(this.name, vcentersVvolsDatastoreVolume.name) &&
        Objects.equals(this.space, vcentersVvolsDatastoreVolume.space) &&
        Objects.equals(this.spaceEfficiency, vcentersVvolsDatastoreVolume.spaceEfficiency) &&
        Objects.equals(this.storageBackend, vcentersVvolsDatastoreVolume.storageBackend) &&
        Objects.equals(this.aggregates, vcentersVvolsDatastoreVolume.aggregates) &&
        Objects.equals(this.qos, vcentersVvolsDatastoreVolume.qos) &&
        Objects.equals(this.noOfVvols, vcentersVvolsDatastoreVolume.noOfVvols) &&
        Objects.equals(this.vsphereHaVvol, vcentersVvolsDatastoreVolume.vsphereHaVvol);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares. Changing any of them while the object sits
    // in a HashSet or HashMap key changes its hash, and lookups can then miss it.
    return Objects.hash(isExisting, id, name, space, spaceEfficiency, storageBackend, aggregates, qos, noOfVvols, vsphereHaVvol);
  }


  @Override
  public String toString() {
    // Prints one labelled line per field inside a class block. Nested models go through
    // toIndentedString so their own lines line up under the label.
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersVvolsDatastoreVolume {\n");
    sb.append("    isExisting: ").append(toIndentedString(isExisting)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    spaceEfficiency: ").append(toIndentedString(spaceEfficiency)).append("\n");
    sb.append("    storageBackend: ").append(toIndentedString(storageBackend)).append("\n");
    sb.append("    aggregates: ").append(toIndentedString(aggregates)).append("\n");
    sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
    sb.append("    noOfVvols: ").append(toIndentedString(noOfVvols)).append("\n");
    sb.append("    vsphereHaVvol: ").append(toIndentedString(vsphereHaVvol)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of causing a NullPointerException from
    // toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every embedded newline. Example: a nested value printing "class X {\n
    // a: 1\n}" becomes "class X {\n        a: 1\n    }", so its body sits one level deeper than
    // the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
