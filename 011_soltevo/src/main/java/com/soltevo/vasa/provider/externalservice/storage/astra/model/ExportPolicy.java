/*
 * Holds one export policy record exchanged as JSON through Jackson: each field is bound to the key
 * in its JSON_PROPERTY_ constant, and @JsonPropertyOrder fixes the order of keys on output.
 * Callers build an instance with the no-arg constructor, then use either the fluent methods, which
 * set a field and return this so calls chain, or the plain setters. rsid, name and createdStatus
 * have only getters in this class. equals, hashCode and toString all cover the same seven fields,
 * so policies with equal field values compare equal and hash alike.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

@JsonPropertyOrder({ "vcguid", "rsid", "name", "created_status", "rules", "cluster", "_links" })

public class ExportPolicy {
	public static final String JSON_PROPERTY_VCGUID = "vcguid";
	private UUID vcguid;

	public static final String JSON_PROPERTY_RSID = "rsid";
	private Long rsid;

	public static final String JSON_PROPERTY_NAME = "name";
	private String name;

	public static final String JSON_PROPERTY_CREATED_STATUS = "created_status";
	private Boolean createdStatus;

	public static final String JSON_PROPERTY_RULES = "rules";
	// Starts as null rather than an empty list, so a policy with no rules returns null from
	// getRules, and addRulesItem creates the list on first use.
	private List<ExportPolicyRule> rules = null;

	public static final String JSON_PROPERTY_CLUSTER = "cluster";
	private ClusterRef cluster;

	public static final String JSON_PROPERTY_LINKS = "_links";
	private SelfLink links;

	public ExportPolicy() {
	}

	public ExportPolicy vcguid(UUID vcguid) {
		this.vcguid = vcguid;
		return this;
	}

	/**
	 * vCenter GUID to which this Export Policy belongs.
	 * 
	 * @return vcguid
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "26fa5fb0-0ad4-5fa1-87d5-d57bb45ab058", value = "vCenter GUID to which this Export Policy belongs.")
	@JsonProperty(JSON_PROPERTY_VCGUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public UUID getVcguid() {
		return vcguid;
	}

	public void setVcguid(UUID vcguid) {
		this.vcguid = vcguid;
	}

	/**
	 * Identifier for the export policy.
	 * 
	 * @return rsid
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "7261047122", value = "Identifier for the export policy.")
	@JsonProperty(JSON_PROPERTY_RSID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Long getRsid() {
		return rsid;
	}

	/**
	 * Export policy name in vasa-ep-&lt;vcguid&gt; format.
	 * 
	 * @return name
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "vasa-ep-26fa5fb0-0ad4-5fa1-87d5-d57bb45ab058", value = "Export policy name in vasa-ep-\\<vcguid\\> format. ")
	@JsonProperty(JSON_PROPERTY_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getName() {
		return name;
	}

	/**
	 * Created status of the export policy.
	 * 
	 * @return createdStatus
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "true", value = "Created status of the export policy.")
	@JsonProperty(JSON_PROPERTY_CREATED_STATUS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Boolean getCreatedStatus() {
		return createdStatus;
	}

	// Keeps a reference to the caller's list, so later changes to that list show in this policy
	// and addRulesItem appends into it; passing null returns the field to its unset state.
	public ExportPolicy rules(List<ExportPolicyRule> rules) {
		this.rules = rules;
		return this;
	}

	// Creates an ArrayList only when no list is set yet, then appends. For example, two calls on a
	// fresh policy leave a list of size 2, and a null argument is stored as an element.
	public ExportPolicy addRulesItem(ExportPolicyRule rulesItem) {
		if (this.rules == null) {
			this.rules = new ArrayList<ExportPolicyRule>();
		}
		this.rules.add(rulesItem);
		return this;
	}

	/**
	 * Get rules
	 * 
	 * @return rules
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_RULES)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public List<ExportPolicyRule> getRules() {
		return rules;
	}

	public void setRules(List<ExportPolicyRule> rules) {
		this.rules = rules;
	}

	public ExportPolicy cluster(ClusterRef cluster) {
		this.cluster = cluster;
		return this;
	}

	/**
	 * Get cluster
	 * 
	 * @return cluster
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_CLUSTER)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public ClusterRef getCluster() {
		return cluster;
	}

	public void setCluster(ClusterRef cluster) {
		this.cluster = cluster;
	}

	public ExportPolicy links(SelfLink links) {
		this.links = links;
		return this;
	}

	/**
	 * Get links
	 * 
	 * @return links
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_LINKS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public SelfLink getLinks() {
		return links;
	}

	public void setLinks(SelfLink links) {
		this.links = links;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Compares getClass rather than using instanceof, so a subclass instance never equals an
		// ExportPolicy, even with the same field values.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ExportPolicy exportPolicy = (ExportPolicy) o;
		// Objects.equals treats two nulls as equal; rules are compared with List.equals, so the
		// same rules in a different order make the policies unequal.
		return Objects.equals(this.vcguid, exportPolicy.vcguid) && Objects.equals(this.rsid, exportPolicy.rsid)
				&& Objects.equals(this.name, exportPolicy.name)
				&& Objects.equals(this.createdStatus, exportPolicy.createdStatus)
				&& Objects.equals(this.rules, exportPolicy.rules) && Objects.equals(this.cluster, exportPolicy.cluster)
				&& Objects.equals(this.links, exportPolicy.links);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal policies always produce the
		// same hash.
		return Objects.hash(vcguid, rsid, name, createdStatus, rules, cluster, links);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ExportPolicy {\n");
		sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
		sb.append("    rsid: ").append(toIndentedString(rsid)).append("\n");
		sb.append("    name: ").append(toIndentedString(name)).append("\n");
		sb.append("    createdStatus: ").append(toIndentedString(createdStatus)).append("\n");
		// Nested values such as rules or cluster may print across several lines; toIndentedString
		// keeps those extra lines indented under their key.
		sb.append("    rules: ").append(toIndentedString(rules)).append("\n");
		sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
		sb.append("    links: ").append(toIndentedString(links)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field prints as the word null instead of throwing NullPointerException.
		if (o == null) {
			return "null";
		}
		// For example, "a\nb" becomes "a\n    b"; the first line gets no indent because toString
		// has already written the key prefix on that line.
		return o.toString().replace("\n", "\n    ");
	}
}
