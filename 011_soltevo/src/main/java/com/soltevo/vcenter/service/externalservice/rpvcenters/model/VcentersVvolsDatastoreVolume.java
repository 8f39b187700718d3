/*
 * Holds one VVols datastore volume as a JSON model that Jackson reads and writes under the
 * snake_case keys kept in the JSON_PROPERTY_* constants. Each of the ten properties is a nullable
 * field with a fluent method that sets it and returns this, an annotated getter that ties it to
 * its key, and a plain setter. equals, hashCode and toString all cover the same ten fields, so two
 * instances that match field by field are equal and print the same.
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters.model;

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
 * VcentersVvolsDatastoreVolume
 */
@JsonPropertyOrder({
  // Jackson writes the keys in the order listed here. A property added to the class but not listed
  // would be written after these ten.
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
  // Each key constant is used both here and in the getter's @JsonProperty, so changing its value
  // changes the key on the wire for reading and writing alike.
  public static final String JSON_PROPERTY_IS_EXISTING = "is_existing";
  // A Boolean wrapper rather than a primitive, so a missing key stays null instead of turning into
  // false. Per the getter's doc, false asks for a new volume to be created.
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
  // Starts as null, not as an empty list. An unset list therefore stays null, and equals treats
  // null and an empty list as different values.
  private List<VcentersAggregate> aggregates = null;

  public static final String JSON_PROPERTY_QOS = "qos";
  private VcentersQos qos;

  public static final String JSON_PROPERTY_NO_OF_VVOLS = "no_of_vvols";
  // Integer rather than int, so an absent count stays null instead of reading as 0.
  private Integer noOfVvols;

  public static final String JSON_PROPERTY_VSPHERE_HA_VVOL = "vsphere_ha_vvol";
  private Integer vsphereHaVvol;


  // Returns this so that calls can be chained, for example new
  // VcentersVvolsDatastoreVolume().isExisting(false).name("vol1").noOfVvols(5).
  public VcentersVvolsDatastoreVolume isExisting(Boolean isExisting) {
    this.isExisting = isExisting;
    return this;
  }

   /**
   * if is_existing is false new volume will be created.
   * @return isExisting
  */
  @Nullable
  @ApiModelProperty(example = "true", value = "if is_existing is false new volume will be created.")
  @JsonProperty(JSON_PROPERTY_IS_EXISTING)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsExisting() {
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
  */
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
  */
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
  */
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
  */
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
  */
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


  // Stores the caller's list reference itself. Later changes to that list show up in this object,
  // and in equals and hashCode.
  public VcentersVvolsDatastoreVolume aggregates(List<VcentersAggregate> aggregates) {
    this.aggregates = aggregates;
    return this;
  }

  // Creates an ArrayList on the first call only if no list is set yet. Otherwise it appends to
  // whatever list aggregates(...) or setAggregates stored, so an unmodifiable list passed there
  // makes this add throw UnsupportedOperationException.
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
  */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AGGREGATES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersAggregate> getAggregates() {
    // Returns the internal list, not a copy, so callers that change it also change this object.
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
  */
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
  */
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
  */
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
    // getClass is compared rather than using instanceof, so an instance of a subclass is never
    // equal to an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersVvolsDatastoreVolume vcentersVvolsDatastoreVolume = (VcentersVvolsDatastoreVolume) o;
    // Objects.equals is null-safe, so two fields that are both null count as equal. The aggregates
    // lists are compared element by element in order.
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
    // Hashes the same ten fields that equals compares, so equal objects get equal hashes. Changing
    // a field after the object is stored in a HashSet or used as a HashMap key makes it unfindable
    // there.
    return Objects.hash(isExisting, id, name, space, spaceEfficiency, storageBackend, aggregates, qos, noOfVvols, vsphereHaVvol);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints one field per line inside braces, with nested models indented through
    // toIndentedString.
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
    // A null field prints as the text "null" rather than throwing from the toString call below.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so that a nested multi-line toString lines up under its
    // field. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
