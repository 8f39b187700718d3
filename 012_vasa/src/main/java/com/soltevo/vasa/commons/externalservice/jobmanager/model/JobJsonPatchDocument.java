/*
 * Holds a JSON Patch body for a job: a list of JobOperation entries plus an untyped
 * contractResolver value, mapped to and from JSON by Jackson. The operations list sits inside a
 * JsonNullable, so a list that was never set stays distinct from one set to null. Jackson reads
 * and writes that field only through the wrapper accessors, while Java callers use the plain
 * getter. equals, hashCode and toString all work on the wrapper rather than on the unwrapped list.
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
  JobJsonPatchDocument.JSON_PROPERTY_OPERATIONS,
  JobJsonPatchDocument.JSON_PROPERTY_CONTRACT_RESOLVER
})
public class JobJsonPatchDocument {
  public static final String JSON_PROPERTY_OPERATIONS = "operations";
  // Starts undefined, so on a new instance getOperations returns null until Jackson or a caller
  // sets the wrapper.
  private JsonNullable<List<JobOperation>> operations = JsonNullable.<List<JobOperation>>undefined();

  public static final String JSON_PROPERTY_CONTRACT_RESOLVER = "contractResolver";
  private Object contractResolver;


  /**
   * Get operations
   * @return operations
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonIgnore

  public List<JobOperation> getOperations() {
        // Only a null wrapper is replaced here, with a present empty list that is then returned;
        // an undefined wrapper is left as it is.
        if (operations == null) {
          operations = JsonNullable.<List<JobOperation>>of(new ArrayList<>());
        }
        // An undefined wrapper yields null; a present wrapper yields its list, which can itself be
        // null.
        return operations.orElse(null);
  }


  // Jackson sees the wrapper, not the list, so the undefined and null states stay apart when
  // writing.
  @JsonProperty(JSON_PROPERTY_OPERATIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public JsonNullable<List<JobOperation>> getOperations_JsonNullable() {
    return operations;
  }
  
  // Private, so only Jackson sets the wrapper when reading JSON; Java code can only change the
  // list that getOperations returns.
  @JsonProperty(JSON_PROPERTY_OPERATIONS)
  private void setOperations_JsonNullable(JsonNullable<List<JobOperation>> operations) {
    this.operations = operations;
  }


  // Fluent form of setContractResolver that returns this so calls can be chained.
  public JobJsonPatchDocument contractResolver(Object contractResolver) {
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
    JobJsonPatchDocument jobJsonPatchDocument = (JobJsonPatchDocument) o;
    // Compares the wrappers, so an undefined list and a list explicitly set to null are not equal.
    return Objects.equals(this.operations, jobJsonPatchDocument.operations) &&
        Objects.equals(this.contractResolver, jobJsonPatchDocument.contractResolver);
  }

  @Override
  public int hashCode() {
    return Objects.hash(operations, contractResolver);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobJsonPatchDocument {\n");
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
    // Indents every line after the first so nested output lines up: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
