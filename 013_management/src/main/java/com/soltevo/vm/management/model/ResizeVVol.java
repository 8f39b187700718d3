/*
 * Holds the three values of a resize request as a mutable JSON-mapped object: a volume id string,
 * a Long size and a container string, all null until set. Each value can be set through a
 * chainable method that returns this or through a plain setter, and read through a getter. equals,
 * hashCode and toString all cover the same three fields, so two instances built with the same
 * values compare equal.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class ResizeVVol   {
  @JsonProperty("vVolUuid")
  private String vVolUuid = null;

  /**
   * Boxed Long so that an absent size stays null rather than defaulting to 0; no range or sign
   * check is made here.
   */
  @JsonProperty("size")
  private Long size = null;

  /**
   * The JSON key comes from this annotation string, so renaming the Java field leaves the wire
   * name unchanged.
   */
  @JsonProperty("containerCokiee")
  private String containerCokiee = null;

  /**
   * Returns this so that calls can be chained, e.g. new ResizeVVol().vVolUuid(id).size(1024L).
   */
  public ResizeVVol vVolUuid(String vVolUuid) {
    this.vVolUuid = vVolUuid;
    return this;
  }

   /**
   * Get vVolUuid
   * @return vVolUuid
  **/
  @ApiModelProperty(value = "")
  public String getvVolUuid() {
    return vVolUuid;
  }

  public void setvVolUuid(String vVolUuid) {
    this.vVolUuid = vVolUuid;
  }

  public ResizeVVol size(Long size) {
    this.size = size;
    return this;
  }

   /**
   * Get size
   * @return size
  **/
  @ApiModelProperty(value = "")
  public Long getSize() {
    return size;
  }

  public void setSize(Long size) {
    this.size = size;
  }

  public ResizeVVol containerCokiee(String containerCokiee) {
    this.containerCokiee = containerCokiee;
    return this;
  }

   /**
   * Get containerCokiee
   * @return containerCokiee
  **/
  @ApiModelProperty(value = "")
  public String getContainerCokiee() {
    return containerCokiee;
  }

  public void setContainerCokiee(String containerCokiee) {
    this.containerCokiee = containerCokiee;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a ResizeVVol, even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResizeVVol resizeVVol = (ResizeVVol) o;
    return Objects.equals(this.vVolUuid, resizeVVol.vVolUuid) &&
        Objects.equals(this.size, resizeVVol.size) &&
        Objects.equals(this.containerCokiee, resizeVVol.containerCokiee);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals, so equal objects get equal hash codes in hash
    // sets and maps.
    return Objects.hash(vVolUuid, size, containerCokiee);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResizeVVol {\n");
    
    sb.append("    vVolUuid: ").append(toIndentedString(vVolUuid)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    containerCokiee: ").append(toIndentedString(containerCokiee)).append("\n");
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
    // Indents every line after the first by four spaces so that a multi-line value lines up under
    // its label; "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
