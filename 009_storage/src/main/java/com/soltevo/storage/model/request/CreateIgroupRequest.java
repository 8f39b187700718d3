/*
 * Body for creating an initiator group on an SVM, with hand-written accessors instead of Lombok.
 * There is no @JsonProperty, so Jackson names each property after its getter, giving the keys
 * name, protocol, os_type, svm and initiatorsName. Null fields are left out.
 */
package com.soltevo.storage.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.soltevo.storage.model.SVMDetail;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateIgroupRequest {

  private String name;

  private String protocol;

  private String os_type;

  private SVMDetail svm;

  /**
   * Serialised as camelCase initiatorsName, unlike the snake_case os_type, because each key
   * follows its getter name.
   */
  private List<String> initiatorsName;

  public String getProtocol() {
    return protocol;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }

  public String getOs_type() {
    return os_type;
  }

  public void setOs_type(String os_type) {
    this.os_type = os_type;
  }

  public SVMDetail getSvm() {
    return svm;
  }

  public void setSvm(SVMDetail svm) {
    this.svm = svm;
  }

  public List<String> getInitiatorsName() {
    return initiatorsName;
  }

  public void setInitiatorsName(List<String> initiatorsName) {
    this.initiatorsName = initiatorsName;
  }

  public void setName(String name) {  this.name = name; }

  public String getName() {
    return name;
  }
}
