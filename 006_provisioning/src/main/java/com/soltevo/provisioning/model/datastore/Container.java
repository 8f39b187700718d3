/*
 * Jackson-mapped container record with name, uuid, vcguid and the uuids of its volumes (JSON key
 * volume_uuids); Lombok generates the no-argument constructor, accessors and toString.
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Getter
@Setter
public class Container {
  @JsonProperty("name")
  private String name;

  @JsonProperty("uuid")
  private String uuid;

  @JsonProperty("volume_uuids")
  private List<String> volumeUUIDs;

  @JsonProperty("vcguid")
  private String vcguid;
}
