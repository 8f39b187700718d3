/*
 * Pairs an access level with a path, where the path is either a REST endpoint or a command or
 * command directory path. Both fields are mapped to JSON by Gson under the names "access" and
 * "path". The fluent methods assign a field and return this for chaining, and the plain setters do
 * the same without returning. equals, hashCode and toString each use both fields.
 */
package com.soltevo.storage.ontap.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@Schema(description = "A tuple containing a REST endpoint or a command/command directory path and the access level assigned to that endpoint or command/command directory. If the \"path\" attribute refers to a command/command directory path, the tuple could additionally contain an optional query. The REST endpoint can be a resource-qualified endpoint. At present, the only supported resource-qualified endpoints are the following<br/> Snapshots APIs<br/><ul> <li><i>/api/storage/volumes/{volume.uuid}/snapshots</i></li></ul><br/> File System Analytics APIs<br/><ul> <li><i>/api/storage/volumes/{volume.uuid}/files</i></li> <li><i>/api/storage/volumes/{volume.uuid}/top-metrics/clients</i></li> <li><i>/api/storage/volumes/{volume.uuid}/top-metrics/directories</i></li> <li><i>/api/storage/volumes/{volume.uuid}/top-metrics/files</i></li> <li><i>/api/storage/volumes/{volume.uuid}/top-metrics/users</i></li> <li><i>/api/svm/svms/{svm.uuid}/top-metrics/clients</i></li> <li><i>/api/svm/svms/{svm.uuid}/top-metrics/directories</i></li> <li><i>/api/svm/svms/{svm.uuid}/top-metrics/files</i></li> <li><i>/api/svm/svms/{svm.uuid}/top-metrics/users</i></li> <li><i>/api/protocols/s3/services/{svm.uuid}/users</i></li><br/></ul><br/> In the above APIs, wildcard character &#42; could be used in place of <i>{volume.uuid}</i> or <i>{svm.uuid}</i> to denote <i>all</i> volumes or <i>all</i> SVMs, depending upon whether the REST endpoint references volumes or SVMs. The <i>{volume.uuid}</i> refers to the <i>-instance-uuid</i> field value in the \\\"volume show\\\" command output at diagnostic privilege level. It can also be fetched through REST endpoint <i>/api/storage/volumes</i>. ")

public class RolePrivilege   {
  
  // Written and read through RolePrivilegeLevel's own Gson adapter, so it travels as a plain
  // string such as "readonly".
  @SerializedName("access")
  private RolePrivilegeLevel access = null;

  // Kept as free text; the same field holds either an endpoint such as /api/storage/volumes or a
  // command such as "volume move start".
  @SerializedName("path")
  private String path = null;

  // Assigns the level and returns this, e.g. new
  // RolePrivilege().access(RolePrivilegeLevel.all).path("volume move start").
  public RolePrivilege access(RolePrivilegeLevel access) {
    this.access = access;
    return this;
  }

   /**
   * Get access
   * @return access
  **/
  @Schema(description = "")
  public RolePrivilegeLevel getAccess() {
    return access;
  }

  public void setAccess(RolePrivilegeLevel access) {
    this.access = access;
  }

  // Stores the path verbatim, with no check on whether it is an endpoint or a command.
  public RolePrivilege path(String path) {
    this.path = path;
    return this;
  }

   /**
   * Either of REST URI/endpoint OR command/command directory path.
   * @return path
  **/
  @Schema(example = "volume move start", description = "Either of REST URI/endpoint OR command/command directory path.")
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, so a subclass instance is never equal to a plain RolePrivilege.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RolePrivilege rolePrivilege = (RolePrivilege) o;
    // Enum levels compare by identity through Objects.equals, and paths compare case-sensitively.
    return Objects.equals(this.access, rolePrivilege.access) &&
        Objects.equals(this.path, rolePrivilege.path);
  }

  @Override
  public int hashCode() {
    // Combines the same two fields as equals, so equal privileges hash alike.
    return Objects.hash(access, path);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RolePrivilege {\n");
    
    // The level prints through its toString, which gives the wire value, e.g. read_modify, or
    // "null" when unset.
    sb.append("    access: ").append(toIndentedString(access)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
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
    // Pushes every line after the first four spaces to the right, so multi-line values stay
    // indented.
    return o.toString().replace("\n", "\n    ");
  }
}
