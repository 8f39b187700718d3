/*
 * Holds one datastore record as a mutable bean that Jackson turns to and from JSON. Each of its 25
 * fields has a public constant with its JSON name, and those constants feed both the
 * property-order list and the per-getter annotations. Callers fill an instance either through the
 * fluent methods, which return the same object so calls can be chained, or through plain setters.
 * The disaggregated field is the exception, with only a getter. equals, hashCode and toString all
 * walk the same full set of fields, so two instances are equal only when every field matches.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Fixes the order in which Jackson writes the properties, so output always follows this list and
 * not the field or method order. Using the constants instead of literals means renaming a JSON
 * property in one place also updates its position here.
 */
@JsonPropertyOrder({
  VcentersDatastore.JSON_PROPERTY_ID,
  VcentersDatastore.JSON_PROPERTY_NAME,
  VcentersDatastore.JSON_PROPERTY_TYPE,
  VcentersDatastore.JSON_PROPERTY_MOREF,
  VcentersDatastore.JSON_PROPERTY_DATASTORE_CLUSTER_MOREF,
  VcentersDatastore.JSON_PROPERTY_TARGET_MOREFS,
  VcentersDatastore.JSON_PROPERTY_URL,
  VcentersDatastore.JSON_PROPERTY_SVM_ID,
  VcentersDatastore.JSON_PROPERTY_DISAGGREGATED,
  VcentersDatastore.JSON_PROPERTY_PROTOCOL,
  VcentersDatastore.JSON_PROPERTY_PLATFORM_TYPE,
  VcentersDatastore.JSON_PROPERTY_IS_ASYMMETRIC,
  VcentersDatastore.JSON_PROPERTY_SPACE,
  VcentersDatastore.JSON_PROPERTY_SPACE_EFFICIENCY,
  VcentersDatastore.JSON_PROPERTY_AGGREGATE_ID,
  VcentersDatastore.JSON_PROPERTY_QOS,
  VcentersDatastore.JSON_PROPERTY_VOLUME,
  VcentersDatastore.JSON_PROPERTY_LUN,
  VcentersDatastore.JSON_PROPERTY_NAMESPACE,
  VcentersDatastore.JSON_PROPERTY_CUSTOM_SUBSYSTEM,
  VcentersDatastore.JSON_PROPERTY_CUSTOM_IGROUP,
  VcentersDatastore.JSON_PROPERTY_CUSTOM_EXPORT_POLICY,
  VcentersDatastore.JSON_PROPERTY_KERBEROS_TYPE,
  VcentersDatastore.JSON_PROPERTY_PSL,
  VcentersDatastore.JSON_PROPERTY_SAZ
})
public class VcentersDatastore {
  // Each JSON_PROPERTY_ constant is read by the @JsonProperty on its getter and by the order list
  // above, so its value is the exact key used on the wire.
  public static final String JSON_PROPERTY_ID = "id";
  // Marked nullable on its getter and written under USE_DEFAULTS, so whether a null id appears in
  // the output depends on the mapper's default inclusion setting.
  private UUID id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_TYPE = "type";
  private VcentersDatastoreType type;

  public static final String JSON_PROPERTY_MOREF = "moref";
  private String moref;

  public static final String JSON_PROPERTY_DATASTORE_CLUSTER_MOREF = "datastore_cluster_moref";
  private String datastoreClusterMoref;

  public static final String JSON_PROPERTY_TARGET_MOREFS = "target_morefs";
  // Starts as null rather than an empty list, so an instance that never received target morefs
  // reports null from its getter and differs from one holding an empty list in equals.
  private List<String> targetMorefs = null;

  public static final String JSON_PROPERTY_URL = "url";
  private String url;

  public static final String JSON_PROPERTY_SVM_ID = "svm_id";
  private String svmId;

  public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
  private Boolean disaggregated;

  public static final String JSON_PROPERTY_PROTOCOL = "protocol";
  private VcentersDatastoreProtocol protocol;

  public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
  private VcentersPlatformType platformType;

  public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
  private Boolean isAsymmetric;

  public static final String JSON_PROPERTY_SPACE = "space";
  private VcentersDatastoreSpace space;

  public static final String JSON_PROPERTY_SPACE_EFFICIENCY = "space_efficiency";
  private VcentersSpaceEfficiency spaceEfficiency;

  public static final String JSON_PROPERTY_AGGREGATE_ID = "aggregate_id";
  private String aggregateId;

  public static final String JSON_PROPERTY_QOS = "qos";
  private VcentersQos qos;

  public static final String JSON_PROPERTY_VOLUME = "volume";
  private VcentersDatastoreVolume volume;

  public static final String JSON_PROPERTY_LUN = "lun";
  private VcentersLun lun;

  public static final String JSON_PROPERTY_NAMESPACE = "namespace";
  private VcentersNvmeNamespace namespace;

  public static final String JSON_PROPERTY_CUSTOM_SUBSYSTEM = "custom_subsystem";
  private VcentersCustomSubsystemPolicy customSubsystem;

  public static final String JSON_PROPERTY_CUSTOM_IGROUP = "custom_igroup";
  private VcentersCustomIgroupPolicy customIgroup;

  public static final String JSON_PROPERTY_CUSTOM_EXPORT_POLICY = "custom_export_policy";
  private VcentersCustomExportPolicy customExportPolicy;

  public static final String JSON_PROPERTY_KERBEROS_TYPE = "kerberos_type";
  // The only field with a non-null starting value. A new instance reports NONE until something
  // replaces it, and a JSON document that omits kerberos_type leaves NONE in place, because
  // Jackson calls no setter for an absent property.
  private VcentersEsxiHostKerberosType kerberosType = VcentersEsxiHostKerberosType.NONE;

  public static final String JSON_PROPERTY_PSL = "psl";
  private VcentersPsl psl;

  public static final String JSON_PROPERTY_SAZ = "saz";
  private StorageSaz saz;

  // Fluent form of setId: it assigns the field and returns this, so a caller can write new
  // VcentersDatastore().id(u).name("DS1") in one expression.
  public VcentersDatastore id(UUID id) {
    this.id = id;
    return this;
  }

   /**
   * Datastore Id.
   * @return id
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Datastore Id.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getId() {
    return id;
  }

  // Plain bean setter with no checks; a null simply clears the id.
  public void setId(UUID id) {
    this.id = id;
  }


  // name, type, svmId and protocol are the four properties flagged required and serialised with
  // Include.ALWAYS, so each appears in the JSON even when null. Setting them is still not enforced
  // by any method shown.
  public VcentersDatastore name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Datastore name.
   * @return name
  **/
  @ApiModelProperty(example = "DS1", required = true, value = "Datastore name.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  // Stores the type enum value as given; null is accepted here, and the ALWAYS inclusion on the
  // getter then writes it as null.
  public VcentersDatastore type(VcentersDatastoreType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public VcentersDatastoreType getType() {
    return type;
  }

  public void setType(VcentersDatastoreType type) {
    this.type = type;
  }


  // Stores the moref string without any format check. The sample value in the annotation is only
  // documentation and is never validated.
  public VcentersDatastore moref(String moref) {
    this.moref = moref;
    return this;
  }

   /**
   * Datastore Moref
   * @return moref
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "datastore-24", value = "Datastore Moref")
  @JsonProperty(JSON_PROPERTY_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getMoref() {
    return moref;
  }

  public void setMoref(String moref) {
    this.moref = moref;
  }


  // Independent of moref: setting one leaves the other untouched, and either may be null.
  public VcentersDatastore datastoreClusterMoref(String datastoreClusterMoref) {
    this.datastoreClusterMoref = datastoreClusterMoref;
    return this;
  }

   /**
   * Datastore Cluster Moref
   * @return datastoreClusterMoref
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "group-p46", value = "Datastore Cluster Moref")
  @JsonProperty(JSON_PROPERTY_DATASTORE_CLUSTER_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatastoreClusterMoref() {
    return datastoreClusterMoref;
  }

  public void setDatastoreClusterMoref(String datastoreClusterMoref) {
    this.datastoreClusterMoref = datastoreClusterMoref;
  }


  // Stores the caller's list reference itself, so later changes the caller makes to that list show
  // up in this object, in equals and in hashCode.
  public VcentersDatastore targetMorefs(List<String> targetMorefs) {
    this.targetMorefs = targetMorefs;
    return this;
  }

  // Creates an ArrayList on first use, so adding works even when the field is still null.
  // Duplicates and null items are kept as given. If the field was earlier set to an unmodifiable
  // list, the add throws UnsupportedOperationException.
  public VcentersDatastore addTargetMorefsItem(String targetMorefsItem) {
    if (this.targetMorefs == null) {
      this.targetMorefs = new ArrayList<>();
    }
    // Appends in call order; for example, adding "a" then "b" to a fresh instance yields the list
    // [a, b].
    this.targetMorefs.add(targetMorefsItem);
    return this;
  }

   /**
   * Get targetMorefs
   * @return targetMorefs
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TARGET_MOREFS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getTargetMorefs() {
    return targetMorefs;
  }

  // Replaces the whole list, including with null, which the next addTargetMorefsItem call then
  // turns back into a fresh empty ArrayList.
  public void setTargetMorefs(List<String> targetMorefs) {
    this.targetMorefs = targetMorefs;
  }


  // Stores the locator string as is; no parsing or syntax check is applied to it.
  public VcentersDatastore url(String url) {
    this.url = url;
    return this;
  }

   /**
   * The unique locator for the datastore. This property is guaranteed to be valid only if accessible is true.
   * @return url
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "ds:///vmfs/volumes/vvol:b881dd6f4887460f-9557d4c65818fb7e/", value = "The unique locator for the datastore. This property is guaranteed to be valid only if accessible is true.")
  @JsonProperty(JSON_PROPERTY_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }


  // Kept as a plain String, not a UUID like id, so any text is accepted and equality is by exact
  // string match.
  public VcentersDatastore svmId(String svmId) {
    this.svmId = svmId;
    return this;
  }

   /**
   * SVM UUID.
   * @return svmId
  **/
  @ApiModelProperty(example = "2857937d-4de4-4912-89ef-b7a7e9d3ecea", required = true, value = "SVM UUID.")
  @JsonProperty(JSON_PROPERTY_SVM_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getSvmId() {
    return svmId;
  }

  public void setSvmId(String svmId) {
    this.svmId = svmId;
  }


   /**
   * Denotes whether the datastore was provisioned on storage backend that is disaggregated.
   * @return disaggregated
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Denotes whether the datastore was provisioned on storage backend that is disaggregated.")
  @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDisaggregated() {
    // Returns the boxed Boolean, so null means no value. Unboxing it in a boolean context without
    // a null check throws NullPointerException.
    return disaggregated;
  }


  public VcentersDatastore protocol(VcentersDatastoreProtocol protocol) {
    this.protocol = protocol;
    return this;
  }

   /**
   * Get protocol
   * @return protocol
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_PROTOCOL)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public VcentersDatastoreProtocol getProtocol() {
    return protocol;
  }

  public void setProtocol(VcentersDatastoreProtocol protocol) {
    this.protocol = protocol;
  }


  // Stores the platform type enum that isAsymmetric further qualifies; the two fields are set
  // separately, and neither method checks the other.
  public VcentersDatastore platformType(VcentersPlatformType platformType) {
    this.platformType = platformType;
    return this;
  }

   /**
   * Get platformType
   * @return platformType
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLATFORM_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersPlatformType getPlatformType() {
    return platformType;
  }

  public void setPlatformType(VcentersPlatformType platformType) {
    this.platformType = platformType;
  }


  // The getter is named getIsAsymmetric, so bean tools see a property called isAsymmetric. The
  // JSON key still comes from the @JsonProperty constant, is_asymmetric.
  public VcentersDatastore isAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
    return this;
  }

   /**
   * Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa
   * @return isAsymmetric
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Denotes whether the chosen platform_type is asymmetric. This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa")
  @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsAsymmetric() {
    return isAsymmetric;
  }

  public void setIsAsymmetric(Boolean isAsymmetric) {
    this.isAsymmetric = isAsymmetric;
  }


  // Holds a nested space object by reference; changes made to that object after this call are
  // visible through getSpace.
  public VcentersDatastore space(VcentersDatastoreSpace space) {
    this.space = space;
    return this;
  }

   /**
   * Get space
   * @return space
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersDatastoreSpace getSpace() {
    return space;
  }

  public void setSpace(VcentersDatastoreSpace space) {
    this.space = space;
  }


  // Nested object held by reference, like space; equals and hashCode depend on its own equals and
  // hashCode.
  public VcentersDatastore spaceEfficiency(VcentersSpaceEfficiency spaceEfficiency) {
    this.spaceEfficiency = spaceEfficiency;
    return this;
  }

   /**
   * Get spaceEfficiency
   * @return spaceEfficiency
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SPACE_EFFICIENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersSpaceEfficiency getSpaceEfficiency() {
    return spaceEfficiency;
  }

  public void setSpaceEfficiency(VcentersSpaceEfficiency spaceEfficiency) {
    this.spaceEfficiency = spaceEfficiency;
  }


  // Stored independently of the volume field below; no method here checks whether one or the other
  // is present.
  public VcentersDatastore aggregateId(String aggregateId) {
    this.aggregateId = aggregateId;
    return this;
  }

   /**
   * Aggregate ID where the volume would be created and is applicable for new volume. Required if volume_id is not specified.
   * @return aggregateId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Aggregate ID where the volume would be created and is applicable for new volume. Required if volume_id is not specified.")
  @JsonProperty(JSON_PROPERTY_AGGREGATE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getAggregateId() {
    return aggregateId;
  }

  public void setAggregateId(String aggregateId) {
    this.aggregateId = aggregateId;
  }


  // Nested qos object stored by reference and compared with its own equals.
  public VcentersDatastore qos(VcentersQos qos) {
    this.qos = qos;
    return this;
  }

   /**
   * Get qos
   * @return qos
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_QOS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersQos getQos() {
    return qos;
  }

  public void setQos(VcentersQos qos) {
    this.qos = qos;
  }


  // Nested volume object; like the other nested fields, null is allowed and is the starting value.
  public VcentersDatastore volume(VcentersDatastoreVolume volume) {
    this.volume = volume;
    return this;
  }

   /**
   * Get volume
   * @return volume
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VOLUME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersDatastoreVolume getVolume() {
    return volume;
  }

  public void setVolume(VcentersDatastoreVolume volume) {
    this.volume = volume;
  }


  // lun and namespace are separate nullable fields, and nothing here stops both being set at once.
  public VcentersDatastore lun(VcentersLun lun) {
    this.lun = lun;
    return this;
  }

   /**
   * Get lun
   * @return lun
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LUN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersLun getLun() {
    return lun;
  }

  public void setLun(VcentersLun lun) {
    this.lun = lun;
  }


  public VcentersDatastore namespace(VcentersNvmeNamespace namespace) {
    this.namespace = namespace;
    return this;
  }

   /**
   * Get namespace
   * @return namespace
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAMESPACE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersNvmeNamespace getNamespace() {
    return namespace;
  }

  public void setNamespace(VcentersNvmeNamespace namespace) {
    this.namespace = namespace;
  }


  // customSubsystem, customIgroup and customExportPolicy each hold one nested policy object by
  // reference, and all three start as null.
  public VcentersDatastore customSubsystem(VcentersCustomSubsystemPolicy customSubsystem) {
    this.customSubsystem = customSubsystem;
    return this;
  }

   /**
   * Get customSubsystem
   * @return customSubsystem
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CUSTOM_SUBSYSTEM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersCustomSubsystemPolicy getCustomSubsystem() {
    return customSubsystem;
  }

  public void setCustomSubsystem(VcentersCustomSubsystemPolicy customSubsystem) {
    this.customSubsystem = customSubsystem;
  }


  public VcentersDatastore customIgroup(VcentersCustomIgroupPolicy customIgroup) {
    this.customIgroup = customIgroup;
    return this;
  }

   /**
   * Get customIgroup
   * @return customIgroup
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CUSTOM_IGROUP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersCustomIgroupPolicy getCustomIgroup() {
    return customIgroup;
  }

  public void setCustomIgroup(VcentersCustomIgroupPolicy customIgroup) {
    this.customIgroup = customIgroup;
  }


  public VcentersDatastore customExportPolicy(VcentersCustomExportPolicy customExportPolicy) {
    this.customExportPolicy = customExportPolicy;
    return this;
  }

   /**
   * Get customExportPolicy
   * @return customExportPolicy
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CUSTOM_EXPORT_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersCustomExportPolicy getCustomExportPolicy() {
    return customExportPolicy;
  }

  public void setCustomExportPolicy(VcentersCustomExportPolicy customExportPolicy) {
    this.customExportPolicy = customExportPolicy;
  }


  // Overwrites the NONE default; passing null leaves the field null, and it then compares unequal
  // to a fresh instance.
  public VcentersDatastore kerberosType(VcentersEsxiHostKerberosType kerberosType) {
    this.kerberosType = kerberosType;
    return this;
  }

   /**
   * Get kerberosType
   * @return kerberosType
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_KERBEROS_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersEsxiHostKerberosType getKerberosType() {
    return kerberosType;
  }

  public void setKerberosType(VcentersEsxiHostKerberosType kerberosType) {
    this.kerberosType = kerberosType;
  }


  // Stores the psl value by reference with no checks; null is the starting value.
  public VcentersDatastore psl(VcentersPsl psl) {
    this.psl = psl;
    return this;
  }

   /**
   * Get psl
   * @return psl
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PSL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersPsl getPsl() {
    return psl;
  }

  public void setPsl(VcentersPsl psl) {
    this.psl = psl;
  }


  // Takes a StorageSaz, the one field type here without the Vcenters prefix; it is stored and
  // compared like the others.
  public VcentersDatastore saz(StorageSaz saz) {
    this.saz = saz;
    return this;
  }

   /**
   * Get saz
   * @return saz
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SAZ)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StorageSaz getSaz() {
    return saz;
  }

  public void setSaz(StorageSaz saz) {
    this.saz = saz;
  }


  @Override
  public boolean equals(Object o) {
    // The same reference is always equal, which also skips the field-by-field walk.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass never
    // equals a VcentersDatastore, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersDatastore vcentersDatastore = (VcentersDatastore) o;
    // All 25 fields are compared with Objects.equals, which is null-safe. For example, two
    // instances both holding a null url still match on that field, while a null targetMorefs
    // against an empty list does not.
    return Objects.equals(this.id, vcentersDatastore.id) &&
        Objects.equals(this.name, vcentersDatastore.name) &&
        Objects.equals(this.type, vcentersDatastore.type) &&
        Objects.equals(this.moref, vcentersDatastore.moref) &&
        Objects.equals(this.datastoreClusterMoref, vcentersDatastore.datastoreClusterMoref) &&
        Objects.equals(this.targetMorefs, vcentersDatastore.targetMorefs) &&
        Objects.equals(this.url, vcentersDatastore.url) &&
        Objects.equals(this.svmId, vcentersDatastore.svmId) &&
        Objects.equals(this.disaggregated, vcentersDatastore.disaggregated) &&
        Objects.equals(this.protocol, vcentersDatastore.protocol) &&
        Objects.equals(this.platformType, vcentersDatastore.platformType) &&
        Objects.equals(this.isAsymmetric, vcentersDatastore.isAsymmetric) &&
        Objects.equals(this.space, vcentersDatastore.space) &&
        Objects.equals(this.spaceEfficiency, vcentersDatastore.spaceEfficiency) &&
        Objects.equals(this.aggregateId, vcentersDatastore.aggregateId) &&
        Objects.equals(this.qos, vcentersDatastore.qos) &&
        Objects.equals(this.volume, vcentersDatastore.volume) &&
        Objects.equals(this.lun, vcentersDatastore.lun) &&
        Objects.equals(this.namespace, vcentersDatastore.namespace) &&
        Objects.equals(this.customSubsystem, vcentersDatastore.customSubsystem) &&
        Objects.equals(this.customIgroup, vcentersDatastore.customIgroup) &&
        Objects.equals(this.customExportPolicy, vcentersDatastore.customExportPolicy) &&
        Objects.equals(this.kerberosType, vcentersDatastore.kerberosType) &&
        Objects.equals(this.psl, vcentersDatastore.psl) &&
        Objects.equals(this.saz, vcentersDatastore.saz);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, keeping equal objects' hash codes equal. Since
    // every field is mutable, changing one after putting the object in a HashSet or HashMap key
    // leaves it in the wrong bucket.
    return Objects.hash(id, name, type, moref, datastoreClusterMoref, targetMorefs, url, svmId, disaggregated, protocol, platformType, isAsymmetric, space, spaceEfficiency, aggregateId, qos, volume, lun, namespace, customSubsystem, customIgroup, customExportPolicy, kerberosType, psl, saz);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, in the same order as the
    // JSON property list.
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersDatastore {\n");
    
    // Each value goes through toIndentedString, so a null prints as the word null and a nested
    // object's own lines are pushed right under its label.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    moref: ").append(toIndentedString(moref)).append("\n");
    sb.append("    datastoreClusterMoref: ").append(toIndentedString(datastoreClusterMoref)).append("\n");
    // A list prints through its own toString, for example [a, b], on the same line as its label.
    sb.append("    targetMorefs: ").append(toIndentedString(targetMorefs)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    svmId: ").append(toIndentedString(svmId)).append("\n");
    sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
    sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
    sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
    sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
    sb.append("    space: ").append(toIndentedString(space)).append("\n");
    sb.append("    spaceEfficiency: ").append(toIndentedString(spaceEfficiency)).append("\n");
    sb.append("    aggregateId: ").append(toIndentedString(aggregateId)).append("\n");
    sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
    sb.append("    volume: ").append(toIndentedString(volume)).append("\n");
    sb.append("    lun: ").append(toIndentedString(lun)).append("\n");
    sb.append("    namespace: ").append(toIndentedString(namespace)).append("\n");
    sb.append("    customSubsystem: ").append(toIndentedString(customSubsystem)).append("\n");
    sb.append("    customIgroup: ").append(toIndentedString(customIgroup)).append("\n");
    sb.append("    customExportPolicy: ").append(toIndentedString(customExportPolicy)).append("\n");
    // Because of the NONE default, a freshly built instance prints that value here rather than
    // null.
    sb.append("    kerberosType: ").append(toIndentedString(kerberosType)).append("\n");
    sb.append("    psl: ").append(toIndentedString(psl)).append("\n");
    sb.append("    saz: ").append(toIndentedString(saz)).append("\n");
    // The closing brace has no indent and no trailing newline, so a parent object's
    // toIndentedString can nest this output cleanly.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the literal text null instead of calling toString on a null, which would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line, which already follows
    // the label. For example, a nested value printing "class X {\n    a: 1\n}" becomes "class X
    // {\n        a: 1\n    }", lining up under its parent field.
    return o.toString().replace("\n", "\n    ");
  }

}
