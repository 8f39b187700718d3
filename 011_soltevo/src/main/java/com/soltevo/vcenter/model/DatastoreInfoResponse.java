/*
 * Holds a JSON response made of a container UUID, a record count and a list of DatastoreInfo
 * records, and Jackson maps each field to the key named in its @JsonProperty. The fluent methods
 * return the same instance, so a response can be built in one chained expression. The getters and
 * setters serve the JSON binder. equals and hashCode compare all three fields, and toString nests
 * the text of each value under its field label.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class DatastoreInfoResponse   {
    @JsonProperty("ContainerUUID")
    private String containerUUID = null;

    /**
     * Set on its own: nothing here keeps it equal to records.size(), so code that builds a
     * response must set both.
     */
    @JsonProperty("num_records")
    private Long numRecords = null;

    @JsonProperty("records")
    @Valid
    private List<DatastoreInfo> records = null;

    public DatastoreInfoResponse containerUUID(String containerUUID) {
        this.containerUUID = containerUUID;
        return this;
    }

    /**
     * Get containerUUID
     * @return containerUUID
     **/
    @ApiModelProperty(value = "")

    public String getContainerUUID() {
        return containerUUID;
    }

    public void setContainerUUID(String containerUUID) {
        this.containerUUID = containerUUID;
    }

    public DatastoreInfoResponse numRecords(Long numRecords) {
        this.numRecords = numRecords;
        return this;
    }

    /**
     * Get numRecords
     * @return numRecords
     **/
    @ApiModelProperty(example = "1", value = "")

    public Long getNumRecords() {
        return numRecords;
    }

    public void setNumRecords(Long numRecords) {
        this.numRecords = numRecords;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up here, and addRecordsItem appends into that same list.
     */
    public DatastoreInfoResponse records(List<DatastoreInfo> records) {
        this.records = records;
        return this;
    }

    /**
     * Creates the ArrayList only on the first call, so a null list means no records were supplied.
     * Later calls append in call order and keep duplicates.
     */
    public DatastoreInfoResponse addRecordsItem(DatastoreInfo recordsItem) {
        if (this.records == null) {
            this.records = new ArrayList<DatastoreInfo>();
        }
        this.records.add(recordsItem);
        return this;
    }

    /**
     * Get records
     * @return records
     **/
    @ApiModelProperty(value = "")
    @Valid
    public List<DatastoreInfo> getRecords() {
        return records;
    }

    public void setRecords(List<DatastoreInfo> records) {
        this.records = records;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DatastoreInfoResponse datastoreInfoResponse = (DatastoreInfoResponse) o;
        // List.equals compares records element by element in order, so the same records in a
        // different order make the responses unequal.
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
        sb.append("    records: ").append(toIndentedString(records)).append("\n");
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
        // Example: a nested value printing "class X {\n    a: 1\n}" becomes "class X {\n        a:
        // 1\n    }", which lines it up under its field label.
        return o.toString().replace("\n", "\n    ");
    }
}
