/*
 * Lombok @Data request that pairs a vcguid with SvmMigration entries, which it sends under the
 * JSON key svm_details.
 */
package com.soltevo.migration.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

import lombok.Data;

@Data
public class UpdateSVMRequest {

  @JsonProperty("svm_details")
  private List<SvmMigration> svmDetails;

  private String vcguid;
}
