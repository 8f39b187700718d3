/*
 * Wraps a list of DatastoreInfo records, together with a container id string and a record count,
 * for JSON exchange through Jackson. The list starts null and is either assigned whole or grown
 * one item at a time through addRecordsItem. The count is a separate boxed Long that nothing here
 * derives from the list or checks against it. equals, hashCode and toString cover all three
 * fields.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  DatastoreInfoResponse.JSON_PROPERTY_CONTAINER_U_U_I_D,
  DatastoreInfoResponse.JSON_PROPERTY_NUM_RECORDS,
  DatastoreInfoResponse.JSON_PROPERTY_RECORDS
})
public class DatastoreInfoResponse {
  // Keys mix styles: ContainerUUID in initial caps, num_records in snake_case and records in
  // lowercase. Each must match the JSON exactly, because Jackson matches property names
  // case-sensitively by default.
  public static final String JSON_PROPERTY_CONTAINER_U_U_I_D = "ContainerUUID";
  private String containerUUID;

  public static final String JSON_PROPERTY_NUM_RECORDS = "num_records";
  private Long numRecords;

  public static final String JSON_PROPERTY_RECORDS = "records";
  // Null rather than empty until set, so a caller of getRecords must handle null when the JSON
  // lacked the key or nothing was added.
  private List<DatastoreInfo> records = null;

  public DatastoreInfoResponse() {}

  public DatastoreInfoResponse containerUUID(String containerUUID) {
    this.containerUUID = containerUUID;
    return this;
  }

  /**
   * Get containerUUID
   * @return containerUUID
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONTAINER_U_U_I_D)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getContainerUUID() {
    return containerUUID;
  }


  public void setContainerUUID(String containerUUID) {
    this.containerUUID = containerUUID;
  }


  // Boxed, so an absent count stays null instead of reading as zero. The example value 1 in the
  // annotation only documents the API.
  public DatastoreInfoResponse numRecords(Long numRecords) {
    this.numRecords = numRecords;
    return this;
  }

  /**
   * Get numRecords
   * @return numRecords
  **/
  @Nullable
  @ApiModelProperty(example = "1", value = "")
  @JsonProperty(JSON_PROPERTY_NUM_RECORDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getNumRecords() {
    return numRecords;
  }


  public void setNumRecords(Long numRecords) {
    this.numRecords = numRecords;
  }


  // Stores the caller's list itself, not a copy, so later changes made through either reference
  // show up in both.
  public DatastoreInfoResponse records(List<DatastoreInfo> records) {
    this.records = records;
    return this;
  }

  public DatastoreInfoResponse addRecordsItem(DatastoreInfo recordsItem) {
    // Creates the list on the first add. If the list came from records or setRecords and cannot be
    // modified, as with one from List.of, the add throws UnsupportedOperationException.
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(recordsItem);
    return this;
  }

  /**
   * Get records
   * @return records
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RECORDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<DatastoreInfo> getRecords() {
    return records;
  }


  public void setRecords(List<DatastoreInfo> records) {
    this.records = records;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DatastoreInfoResponse datastoreInfoResponse = (DatastoreInfoResponse) o;
    // List equality is order-sensitive and tells null apart from empty. So records [A, B] and [B,
    // A] are unequal, and so are a null list and an empty one.
    return Objects.equals(this.containerUUID, datastoreInfoResponse.containerUUID) &&
        Objects.equals(this.numRecords, datastoreInfoResponse.numRecords) &&
        Objects.equals(this.records, datastoreInfoResponse.records);
  }

  @Override
  public int hashCode() {
    return Objects.hash(containerUUID, numRecords, records);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DatastoreInfoResponse {\n");
    sb.append("    containerUUID: ").append(toIndentedString(containerUUID)).append("\n");
    sb.append("    numRecords: ").append(toIndentedString(numRecords)).append("\n");
    // Each record's toString spans several lines, and toIndentedString shifts those lines four
    // spaces right under this label.
    sb.append("    records: ").append(toIndentedString(records)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
