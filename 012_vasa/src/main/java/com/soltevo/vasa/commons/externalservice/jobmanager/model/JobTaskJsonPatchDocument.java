/*
 * Holds a JSON Patch body for a job task: a list of JobTaskOperation entries and an untyped
 * contractResolver, bound by Jackson. Because operations is wrapped in JsonNullable, an absent
 * list and an explicit null remain different states. Jackson goes through the private setter and
 * the wrapper getter, while Java code calls getOperations to get the bare list. The wrapper
 * itself, not the list, takes part in equality, hashing and string output.
 */
package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import org.openapitools.jackson.nullable.JsonNullable;

@JsonPropertyOrder({
  JobTaskJsonPatchDocument.JSON_PROPERTY_OPERATIONS,
  JobTaskJsonPatchDocument.JSON_PROPERTY_CONTRACT_RESOLVER
})
public class JobTaskJsonPatchDocument {
  public static final String JSON_PROPERTY_OPERATIONS = "operations";
  // Undefined by default, so getOperations returns null until something sets the wrapper.
  private JsonNullable<List<JobTaskOperation>> operations = JsonNullable.<List<JobTaskOperation>>undefined();

  public static final String JSON_PROPERTY_CONTRACT_RESOLVER = "contractResolver";
  private Object contractResolver;


  /**
   * Get operations
   * @return operations
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonIgnore

  public List<JobTaskOperation> getOperations() {
        // Guards only against a null wrapper by storing a present empty list; an undefined wrapper
        // is not filled in.
        if (operations == null) {
          operations = JsonNullable.<List<JobTaskOperation>>of(new ArrayList<>());
        }
        // orElse gives null for an undefined wrapper and the held list, possibly null, for a
        // present one.
        return operations.orElse(null);
  }


  // Written by Jackson as the wrapper, which keeps "never set" apart from "set to null".
  @JsonProperty(JSON_PROPERTY_OPERATIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public JsonNullable<List<JobTaskOperation>> getOperations_JsonNullable() {
    return operations;
  }
  
  // Used by Jackson when reading; with no public setter for the list, callers can only change the
  // list getOperations returns once one is present.
  @JsonProperty(JSON_PROPERTY_OPERATIONS)
  private void setOperations_JsonNullable(JsonNullable<List<JobTaskOperation>> operations) {
    this.operations = operations;
  }


  // Sets contractResolver and returns this, for chained building.
  public JobTaskJsonPatchDocument contractResolver(Object contractResolver) {
    this.contractResolver = contractResolver;
    return this;
  }

  /**
   * Get contractResolver
   * @return contractResolver
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONTRACT_RESOLVER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Object getContractResolver() {
    return contractResolver;
  }


  public void setContractResolver(Object contractResolver) {
    this.contractResolver = contractResolver;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobTaskJsonPatchDocument jobTaskJsonPatchDocument = (JobTaskJsonPatchDocument) o;
    // An undefined wrapper never equals a present one, even when the present one holds an empty
    // list.
    return Objects.equals(this.operations, jobTaskJsonPatchDocument.operations) &&
        Objects.equals(this.contractResolver, jobTaskJsonPatchDocument.contractResolver);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects give equal hashes.
    return Objects.hash(operations, contractResolver);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobTaskJsonPatchDocument {\n");
    sb.append("    operations: ").append(toIndentedString(operations)).append("\n");
    sb.append("    contractResolver: ").append(toIndentedString(contractResolver)).append("\n");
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
    // Pads every line after the first by four spaces: "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
