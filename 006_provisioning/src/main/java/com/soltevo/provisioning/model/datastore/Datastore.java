/*
 * Jackson-mapped description of a datastore, covering identity, location, protocol, space,
 * migration and LUN details, policy and availability zones. Lombok generates getters, setters and
 * toString from the fields. Several Java field names differ from their JSON keys, so each mapping
 * rests on @JsonProperty.
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.vasa.commons.storage.model.StorageAvailabilityZone;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;

import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Datastore {

  @JsonProperty("id")
  private String id;

  @JsonProperty("name")
  private String name;

  /**
   * The Java name dsMoref maps to the JSON key "moref"; renaming the field leaves the JSON
   * unchanged.
   */
  @JsonProperty("moref")
  private String dsMoref;

  @JsonProperty("vcenter_guid")
  private String vcenterGuid;

  @JsonProperty("datacenter_moref")
  private String datacenterMoref;

  @JsonProperty("type")
  private String type;

  @JsonProperty("protocol")
  private String protocol;

  @JsonProperty("space")
  private Space datastoreSpace;

  @JsonProperty("target_morefs")
  private String[] TargetMorefs;

  @JsonProperty("is_migrated")
  private Boolean IsMigrated;

  @JsonProperty("svm_id")
  private String SvmId;

  @JsonProperty("platform_type")
  private String PlatformType;

  @JsonProperty("is_asymmetric")
  private Boolean Asymmetric;

  @JsonProperty("disaggregated")
  private Boolean Disaggregated;

  @JsonProperty("volume_ids")
  private String[] VolumeIDs;

  @JsonProperty("lun_id")
  private UUID LunId;

  @JsonProperty("lun_serial_number")
  private String LunSerialNumber;

  @JsonProperty("igroup_policy")
  private DatastoreStoragePolicy igroupPolicy;

  /**
   * When this is null, Jackson omits the key on output; the fields without NON_NULL are written as
   * explicit nulls.
   */
  @JsonProperty("performance_service_level")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private String performanceServiceLevel;

  @JsonProperty("storage_availability_zones")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private List<StorageAvailabilityZone> storageAvaialbilityZones;
}
