/*
 * Groups a list of initiators with a source SVM and a target SVM for JSON exchange. The two SVM
 * fields are left out of output when null, while initiators is always written, as null if unset.
 * Unknown keys are skipped when reading, and Lombok adds equals, hashCode and toString over the
 * three fields.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.InitiatorConcise;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@ToString
@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
public class InitiatorsProximity {
    @JsonProperty("source_svm")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private com.soltevo.storage.service.model.SvmConcise sourceSvm;
    @JsonProperty("target_svm")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private com.soltevo.storage.service.model.SvmConcise targetSVM;
    @JsonProperty("initiators")
    @JsonInclude
    private List<InitiatorConcise> initiators;

    public com.soltevo.storage.service.model.SvmConcise getSourceSvm() {
        return sourceSvm;
    }

    public com.soltevo.storage.service.model.SvmConcise getTargetSVM() {
        return targetSVM;
    }

    /**
     * Returns the stored list itself; setInitiators keeps the caller's reference, so both sides
     * share one list.
     */
    public List<InitiatorConcise> getInitiators() {
        return initiators;
    }

    @JsonProperty("source_svm")
    public void setSourceSvm(com.soltevo.storage.service.model.SvmConcise sourceSvm) {
        this.sourceSvm = sourceSvm;
    }

    @JsonProperty("target_svm")
    public void setTargetSVM(com.soltevo.storage.service.model.SvmConcise targetSVM) {
        this.targetSVM = targetSVM;
    }

    @JsonProperty("initiators")
    public void setInitiators(List<InitiatorConcise> initiators) {
        this.initiators = initiators;
    }

}
