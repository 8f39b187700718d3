/*
 * Carries one export policy as a Jackson-mapped data object: an id and a name, optional svm and
 * cluster references, a list of rule objects, three lists of host strings, an anonymous user
 * string and a Boolean default flag. Values go in through fluent methods that return this, through
 * plain setters, or through add methods that create a list on first use. They come out through
 * getters whose annotations set the wire key and the null handling. equals, hashCode and toString
 * each cover all ten fields, so any new field needs adding to all three as well as to the order
 * list.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Get Exportpolicy response model.
 */

@ApiModel(description = "Export policy incase of NFS protocol")
@JsonPropertyOrder({
  // Jackson writes keys in this order; only id and name use inclusion ALWAYS, so they are the only
  // keys that appear regardless of the mapper's null handling.
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_ID,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_NAME,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_SVM,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_CLUSTER,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_RULES,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_READ_ONLY_HOSTS,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_READ_WRITE_HOSTS,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_SUPERUSER_ACCESS_HOSTS,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_ANONYMOUS_USER,
  CommonsStorageExportPolicyResponse.JSON_PROPERTY_IS_DEFAULT_EXPORT_POLICY
})


public class CommonsStorageExportPolicyResponse {

  // Each constant names one wire key and is shared by the order list and the getter's
  // @JsonProperty, so the two cannot drift apart.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_SVM = "svm";
  // Unlike the consistency group model, svm and cluster here are typed with their own response
  // classes and are optional, marked @Nullable with default inclusion.
  private CommonsStorageExportPolicyResponseSvm svm;

  public static final String JSON_PROPERTY_CLUSTER = "cluster";
  private CommonsStorageExportPolicyResponseCluster cluster;

  public static final String JSON_PROPERTY_RULES = "rules";
  // All four lists start null, not empty; getters return null until a list is set or its add
  // method runs.
  private List<CommonsExportPolicyRule> rules = null;

  public static final String JSON_PROPERTY_READ_ONLY_HOSTS = "read_only_hosts";
  private List<String> readOnlyHosts = null;

  public static final String JSON_PROPERTY_READ_WRITE_HOSTS = "read_write_hosts";
  private List<String> readWriteHosts = null;

  public static final String JSON_PROPERTY_SUPERUSER_ACCESS_HOSTS = "superuser_access_hosts";
  private List<String> superuserAccessHosts = null;

  public static final String JSON_PROPERTY_ANONYMOUS_USER = "anonymous_user";
  private String anonymousUser;

  public static final String JSON_PROPERTY_IS_DEFAULT_EXPORT_POLICY = "is_default_export_policy";
  private Boolean isDefaultExportPolicy;


  // Assigns and returns this so calls chain, for example new
  // CommonsStorageExportPolicyResponse().id(x).name("export01").
  public CommonsStorageExportPolicyResponse id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Export Policy id
   * @return id
  **/
  @ApiModelProperty(required = true, value = "Export Policy id")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getId() {
    // Because of inclusion ALWAYS this is written as "id": null when unset; the required flag is
    // documentation and does not block a null.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }


  public CommonsStorageExportPolicyResponse name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Export Policy Name
   * @return name
  **/
  @ApiModelProperty(example = "export01", required = true, value = "Export Policy Name")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  public CommonsStorageExportPolicyResponse svm(CommonsStorageExportPolicyResponseSvm svm) {
    this.svm = svm;
    return this;
  }

  /**
   * Get svm
   * @return svm
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageExportPolicyResponseSvm getSvm() {
    return svm;
  }

  public void setSvm(CommonsStorageExportPolicyResponseSvm svm) {
    this.svm = svm;
  }


  public CommonsStorageExportPolicyResponse cluster(CommonsStorageExportPolicyResponseCluster cluster) {
    this.cluster = cluster;
    return this;
  }

  /**
   * Get cluster
   * @return cluster
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CommonsStorageExportPolicyResponseCluster getCluster() {
    return cluster;
  }

  public void setCluster(CommonsStorageExportPolicyResponseCluster cluster) {
    this.cluster = cluster;
  }


  // Keeps the caller's list object rather than a copy, so edits made through either reference are
  // shared; null resets the field to unset.
  public CommonsStorageExportPolicyResponse rules(List<CommonsExportPolicyRule> rules) {
    this.rules = rules;
    return this;
  }

  // Creates an ArrayList on the first call, then appends; items are kept in call order, and
  // duplicates or nulls are not filtered.
  public CommonsStorageExportPolicyResponse addRulesItem(CommonsExportPolicyRule rulesItem) {
    if (this.rules == null) {
      this.rules = new ArrayList<CommonsExportPolicyRule>();
    }
    this.rules.add(rulesItem);
    return this;
  }

  /**
   * Get rules
   * @return rules
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RULES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<CommonsExportPolicyRule> getRules() {
    return rules;
  }

  public void setRules(List<CommonsExportPolicyRule> rules) {
    this.rules = rules;
  }


  public CommonsStorageExportPolicyResponse readOnlyHosts(List<String> readOnlyHosts) {
    this.readOnlyHosts = readOnlyHosts;
    return this;
  }

  // The three host lists each hold plain strings, and each add method appends to a list set
  // earlier if there is one, so passing in an unmodifiable list makes these calls throw
  // UnsupportedOperationException.
  public CommonsStorageExportPolicyResponse addReadOnlyHostsItem(String readOnlyHostsItem) {
    if (this.readOnlyHosts == null) {
      this.readOnlyHosts = new ArrayList<String>();
    }
    this.readOnlyHosts.add(readOnlyHostsItem);
    return this;
  }

  /**
   * Get readOnlyHosts
   * @return readOnlyHosts
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_READ_ONLY_HOSTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getReadOnlyHosts() {
    return readOnlyHosts;
  }

  public void setReadOnlyHosts(List<String> readOnlyHosts) {
    this.readOnlyHosts = readOnlyHosts;
  }


  public CommonsStorageExportPolicyResponse readWriteHosts(List<String> readWriteHosts) {
    this.readWriteHosts = readWriteHosts;
    return this;
  }

  public CommonsStorageExportPolicyResponse addReadWriteHostsItem(String readWriteHostsItem) {
    if (this.readWriteHosts == null) {
      this.readWriteHosts = new ArrayList<String>();
    }
    this.readWriteHosts.add(readWriteHostsItem);
    return this;
  }

  /**
   * Get readWriteHosts
   * @return readWriteHosts
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_READ_WRITE_HOSTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getReadWriteHosts() {
    return readWriteHosts;
  }

  public void setReadWriteHosts(List<String> readWriteHosts) {
    this.readWriteHosts = readWriteHosts;
  }


  public CommonsStorageExportPolicyResponse superuserAccessHosts(List<String> superuserAccessHosts) {
    this.superuserAccessHosts = superuserAccessHosts;
    return this;
  }

  // Creation and appending work as for the other host lists; the order of calls gives the list
  // order, so adding h1 then h2 yields [h1, h2].
  public CommonsStorageExportPolicyResponse addSuperuserAccessHostsItem(String superuserAccessHostsItem) {
    if (this.superuserAccessHosts == null) {
      this.superuserAccessHosts = new ArrayList<String>();
    }
    this.superuserAccessHosts.add(superuserAccessHostsItem);
    return this;
  }

  /**
   * Get superuserAccessHosts
   * @return superuserAccessHosts
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SUPERUSER_ACCESS_HOSTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getSuperuserAccessHosts() {
    return superuserAccessHosts;
  }

  public void setSuperuserAccessHosts(List<String> superuserAccessHosts) {
    this.superuserAccessHosts = superuserAccessHosts;
  }


  public CommonsStorageExportPolicyResponse anonymousUser(String anonymousUser) {
    this.anonymousUser = anonymousUser;
    return this;
  }

  /**
   * Get anonymousUser
   * @return anonymousUser
  **/
  @Nullable
  @ApiModelProperty(example = "65534", value = "")
  @JsonProperty(JSON_PROPERTY_ANONYMOUS_USER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getAnonymousUser() {
    // The value is a String, so it is stored and serialized exactly as given, with no numeric
    // check.
    return anonymousUser;
  }

  public void setAnonymousUser(String anonymousUser) {
    this.anonymousUser = anonymousUser;
  }


  // The boxed Boolean gives three states: true, false, and null for unset, which default inclusion
  // may leave out of the output.
  public CommonsStorageExportPolicyResponse isDefaultExportPolicy(Boolean isDefaultExportPolicy) {
    this.isDefaultExportPolicy = isDefaultExportPolicy;
    return this;
  }

  /**
   * Whether the Export Policy is a default Export policy or not.
   * @return isDefaultExportPolicy
  **/
  @Nullable
  @ApiModelProperty(value = "Whether the Export Policy is a default Export policy or not.")
  @JsonProperty(JSON_PROPERTY_IS_DEFAULT_EXPORT_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsDefaultExportPolicy() {
    // A caller that unboxes this into a boolean gets a NullPointerException while it is unset, so
    // check for null first.
    return isDefaultExportPolicy;
  }

  public void setIsDefaultExportPolicy(Boolean isDefaultExportPolicy) {
    this.isDefaultExportPolicy = isDefaultExportPolicy;
  }


  // Equal only to an object of exactly this class whose ten fields all match by Objects.equals;
  // lists compare in order, and a null list never equals an empty one.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CommonsStorageExportPolicyResponse commonsStorageExportPolicyResponse = (CommonsStorageExportPolicyResponse) o;
    return Objects.equals(this.id, commonsStorageExportPolicyResponse.id) &&
        Objects.equals(this.name, commonsStorageExportPolicyResponse.name) &&
        Objects.equals(this.svm, commonsStorageExportPolicyResponse.svm) &&
        Objects.equals(this.cluster, commonsStorageExportPolicyResponse.cluster) &&
        Objects.equals(this.rules, commonsStorageExportPolicyResponse.rules) &&
        Objects.equals(this.readOnlyHosts, commonsStorageExportPolicyResponse.readOnlyHosts) &&
        Objects.equals(this.readWriteHosts, commonsStorageExportPolicyResponse.readWriteHosts) &&
        Objects.equals(this.superuserAccessHosts, commonsStorageExportPolicyResponse.superuserAccessHosts) &&
        Objects.equals(this.anonymousUser, commonsStorageExportPolicyResponse.anonymousUser) &&
        Objects.equals(this.isDefaultExportPolicy, commonsStorageExportPolicyResponse.isDefaultExportPolicy);
  }

  @Override
  public int hashCode() {
    // Uses the same ten fields as equals, so equal responses share a hash; changing a field or a
    // held list after the object is used as a map key strands the entry under its old hash.
    return Objects.hash(id, name, svm, cluster, rules, readOnlyHosts, readWriteHosts, superuserAccessHosts, anonymousUser, isDefaultExportPolicy);
  }

  // Prints one indented line per field in declaration order, with each value passed through
  // toIndentedString.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonsStorageExportPolicyResponse {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    rules: ").append(toIndentedString(rules)).append("\n");
    sb.append("    readOnlyHosts: ").append(toIndentedString(readOnlyHosts)).append("\n");
    sb.append("    readWriteHosts: ").append(toIndentedString(readWriteHosts)).append("\n");
    sb.append("    superuserAccessHosts: ").append(toIndentedString(superuserAccessHosts)).append("\n");
    sb.append("    anonymousUser: ").append(toIndentedString(anonymousUser)).append("\n");
    sb.append("    isDefaultExportPolicy: ").append(toIndentedString(isDefaultExportPolicy)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as the word null, so unset lists and an unset flag show plainly.
    if (o == null) {
      return "null";
    }
    // Moves a nested value's later lines four spaces in, so "[a,\nb]" becomes "[a,\n    b]"; a
    // single-line value such as true is unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
