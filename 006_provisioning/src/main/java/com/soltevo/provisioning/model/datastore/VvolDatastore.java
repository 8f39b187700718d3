/*
 * Carries one datastore record as a Jackson-mapped bean. Each field is bound to a snake_case JSON
 * key on both the field and its setter, so reading and writing use the same names. Getters return
 * the fields as stored, and toString prints every field through them. The five fields marked
 * NON_NULL are left out of written JSON when null; the rest carry no such per-field rule.
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;

/**
 * Holds plain mutable state with no validation. Any field may be null, including the identifying
 * ones, until a caller or the JSON reader sets it.
 */
public class VvolDatastore {
    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    /**
     * Kept as dsMoref in Java but read and written under the JSON key moref.
     */
    @JsonProperty("moref")
    private String dsMoref;

    @JsonProperty("vcenter_guid")
    private String vcenterGuid;

    @JsonProperty("datacenter_moref")
    private String datacenterMoref;

    @JsonProperty("type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String type;

    @JsonProperty("svm_id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String SvmId;

    @JsonProperty("platform_type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String PlatformType;

    /**
     * Boolean wrappers here and below keep three states: an absent key stays null, which is
     * distinct from an explicit false.
     */
    @JsonProperty("is_asymmetric")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean Asymmetric;

    /**
     * Unlike the neighbouring optional fields it has no NON_NULL rule, so a null value is not
     * dropped by a field annotation when written.
     */
    @JsonProperty("disaggregated")
    private Boolean Disaggregated;

    @JsonProperty("igroup_policy")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private DatastoreStoragePolicy igroupPolicy;

    public String getId() { return id; }

    public String getName() {
        return name;
    }

    public String getDsMoref() {
        return dsMoref;
    }

    public String getVcenterGuid() {
        return vcenterGuid;
    }

    public String getDatacenterMoref() {
        return datacenterMoref;
    }

    public String getType() {
        return type;
    }

    public String getSvmId() { return SvmId; }

    public String getPlatformType() { return PlatformType; }

    public Boolean getAsymmetric() { return Asymmetric; }

    public Boolean getDisaggregated() { return Disaggregated; }

    public DatastoreStoragePolicy getIgroupPolicy() { return igroupPolicy; }

    /**
     * Setters repeat the field's JSON name, so deserialization through them maps the same keys as
     * the field annotations.
     */
    @JsonProperty("id")
    public void setId(final String id ) { this.id = id; }

    @JsonProperty("name")
    public void setName(final String name ) { this.name = name; }

    @JsonProperty("moref")
    public void setDsMoref(final String dsMoref ) { this.dsMoref = dsMoref; }

    @JsonProperty("vcenter_guid")
    public void setVcenterGuid( final String vcenterGuid ) {this.vcenterGuid = vcenterGuid;}

    @JsonProperty("datacenter_moref")
    public void setDatacenterMoref( final String datacenterMoref ) {this.datacenterMoref = datacenterMoref;}

    @JsonProperty("type")
    public void setType( final String type ) { this.type = type; }

    @JsonProperty("svm_id")
    public void setSvmId( final String SvmId ) { this.SvmId = SvmId; }

    @JsonProperty("platform_type")
    public void setPlatformType( final String PlatformType ) { this.PlatformType = PlatformType; }

    @JsonProperty("is_asymmetric")
    public void setAsymmetric( final Boolean Asymmetric ) { this.Asymmetric = Asymmetric; }

    @JsonProperty("disaggregated")
    public void setDisaggregated( final Boolean Disaggregated ) { this.Disaggregated = Disaggregated; }

    @JsonProperty("igroup_policy")
    public void setIgroupPolicy( final DatastoreStoragePolicy igroupPolicy ) { this.igroupPolicy = igroupPolicy; }

    /**
     * Builds the text from the getters, so null fields show as the word null and igroupPolicy
     * appears through its own toString.
     */
    @Override
    public String toString() {
        return "VvolDatastore(id=" + this.getId() +
                ", name=" + this.getName() +
                ", dsMoref=" + this.getDsMoref() +
                ", vcenterGuid=" + this.getVcenterGuid() +
                ", datacenterMoref=" + this.getDatacenterMoref() +
                ", type=" + this.getType() +
                ", SvmId=" + this.getSvmId() +
                ", PlatformType=" + this.getPlatformType() +
                ", Asymmetric=" + this.getAsymmetric() +
                ", Disaggregated=" + this.getDisaggregated() +
                ", igroupPolicy=" + this.getIgroupPolicy() +
                ")";
    }
}
