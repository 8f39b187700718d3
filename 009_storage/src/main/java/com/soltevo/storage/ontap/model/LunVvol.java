package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * A VMware virtual volume (vVol) binding is an association between a LUN of class &#x60;protocol_endpoint&#x60; and a LUN of class &#x60;vvol&#x60;. Class &#x60;protocol_endpoint&#x60; LUNs are mapped to igroups and granted access using the same configuration as class &#x60;regular&#x60; LUNs. When a class &#x60;vvol&#x60; LUN is bound to a mapped class &#x60;protocol_endpoint&#x60; LUN, VMware can access the class &#x60;vvol&#x60; LUN through the class &#x60;protocol_endpoint&#x60; LUN mapping.&lt;/br&gt; See [&#x60;POST /protocols/san/vvol-bindings&#x60;](#/SAN/vvol_binding_create) to learn more about creating vVol bindings and [&#x60;DELETE /protocols/san/vvol-bindings&#x60;](#/SAN/vvol_binding_delete) to learn more about deleting vVol bindings.&lt;/br&gt; There is an added cost to retrieving property values for &#x60;vvol&#x60;. They are not populated for either a collection GET or an instance GET unless explicitly requested using the &#x60;fields&#x60; query parameter. See [&#x60;Requesting specific fields&#x60;](#Requesting_specific_fields) to learn more. 
 **/
@ApiModel(description = "A VMware virtual volume (vVol) binding is an association between a LUN of class `protocol_endpoint` and a LUN of class `vvol`. Class `protocol_endpoint` LUNs are mapped to igroups and granted access using the same configuration as class `regular` LUNs. When a class `vvol` LUN is bound to a mapped class `protocol_endpoint` LUN, VMware can access the class `vvol` LUN through the class `protocol_endpoint` LUN mapping.</br> See [`POST /protocols/san/vvol-bindings`](#/SAN/vvol_binding_create) to learn more about creating vVol bindings and [`DELETE /protocols/san/vvol-bindings`](#/SAN/vvol_binding_delete) to learn more about deleting vVol bindings.</br> There is an added cost to retrieving property values for `vvol`. They are not populated for either a collection GET or an instance GET unless explicitly requested using the `fields` query parameter. See [`Requesting specific fields`](#Requesting_specific_fields) to learn more. ")
public class LunVvol {
  /**
   * No setter or fluent method exists for either field, so values arrive only through Jackson
   * binding the annotated fields. An instance built in code keeps both fields null.
   */
  @JsonProperty("bindings")
  private List<LunVvolBindings> bindings = null;

  /**
   * Stays null, not false, when the parsed response leaves the property out. Check for null before
   * unboxing.
   */
  @JsonProperty("is_bound")
  private Boolean isBound = null;
  /**
   * Bindings between the LUN, which must be of class &#x60;protocol_endpoint&#x60; or &#x60;vvol&#x60;, and LUNs of the opposite class.&lt;br/&gt; A class &#x60;vvol&#x60; LUN must be bound to a class &#x60;protocol_endpoint&#x60; LUN in order to be accessed. Class &#x60;protocol_endpoint&#x60; and &#x60;vvol&#x60; LUNs allow many-to-many bindings. A LUN of one class is allowed to be bound to zero or more LUNs of the opposite class. The binding between any two specific LUNs is reference counted. When a binding is created that already exists, the binding count is incremented. When a binding is deleted, the binding count is decremented, but the LUNs remain bound if the resultant reference count is greater than zero. When the binding count reaches zero, the binding is destroyed.&lt;br/&gt; The bindings array contains LUNs of the opposite class of the containing LUN object.&lt;br/&gt; There is an added cost to retrieving property values for &#x60;vvol.bindings&#x60;. They are not populated for either a collection GET or an instance GET unless explicitly requested using the &#x60;fields&#x60; query parameter. See [&#x60;Requesting specific fields&#x60;](#Requesting_specific_fields) to learn more. 
   * @return bindings
  **/
  @ApiModelProperty(value = "Bindings between the LUN, which must be of class `protocol_endpoint` or `vvol`, and LUNs of the opposite class.<br/> A class `vvol` LUN must be bound to a class `protocol_endpoint` LUN in order to be accessed. Class `protocol_endpoint` and `vvol` LUNs allow many-to-many bindings. A LUN of one class is allowed to be bound to zero or more LUNs of the opposite class. The binding between any two specific LUNs is reference counted. When a binding is created that already exists, the binding count is incremented. When a binding is deleted, the binding count is decremented, but the LUNs remain bound if the resultant reference count is greater than zero. When the binding count reaches zero, the binding is destroyed.<br/> The bindings array contains LUNs of the opposite class of the containing LUN object.<br/> There is an added cost to retrieving property values for `vvol.bindings`. They are not populated for either a collection GET or an instance GET unless explicitly requested using the `fields` query parameter. See [`Requesting specific fields`](#Requesting_specific_fields) to learn more. ")
  public List<LunVvolBindings> getBindings() {
    // Returns the held list itself, not a copy. Changing it changes what equals and hashCode see.
    return bindings;
  }


  /**
   * Reports if the LUN is part of a VMware virtual volume (vVol) bind relationship. This is &#x60;true&#x60; if the LUN is of class &#x60;protocol_endpoint&#x60; or &#x60;vvol&#x60; and has one or more bindings to a LUN of the opposite class. This is false if the LUN is of class &#x60;regular&#x60; or unbound. 
   * @return isBound
  **/
  @ApiModelProperty(value = "Reports if the LUN is part of a VMware virtual volume (vVol) bind relationship. This is `true` if the LUN is of class `protocol_endpoint` or `vvol` and has one or more bindings to a LUN of the opposite class. This is false if the LUN is of class `regular` or unbound. ")
  public Boolean isIsBound() {
    // Returns the boxed value as stored. Null here means the property was absent from the parsed
    // response, not that the LUN is unbound.
    return isBound;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing runtime classes means a subclass instance never equals a LunVvol, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LunVvol lunVvol = (LunVvol) o;
    // A null list and an empty list compare unequal, as do null and false for isBound.
    return Objects.equals(this.bindings, lunVvol.bindings) &&
        Objects.equals(this.isBound, lunVvol.isBound);
  }

  @Override
  public int hashCode() {
    // Must hash exactly the fields equals compares, or equal objects could give different hash
    // codes.
    return Objects.hash(bindings, isBound);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class LunVvol {\n");

    sb.append("    bindings: ").append(toIndentedString(bindings)).append("\n");
    sb.append("    isBound: ").append(toIndentedString(isBound)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the text null instead of failing on toString().
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of nested toString output by four spaces so they line up
    // under the field label. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
