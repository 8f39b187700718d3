package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({ OperationStatus.JSON_PROPERTY_HEALTHY, OperationStatus.JSON_PROPERTY_TRANSITIONAL, OperationStatus.JSON_PROPERTY_OPERATION_E_T_A, OperationStatus.JSON_PROPERTY_OPERATION_PROGRESS })


@javax.annotation.Generated(value = "io.swagger.codegen.v3.generators.java.JavaClientCodegen")
public class OperationStatus {
    public static final String JSON_PROPERTY_HEALTHY = "healthy";
    private Boolean            healthy;

    public static final String JSON_PROPERTY_TRANSITIONAL = "transitional";
    private Boolean            transitional;

    public static final String JSON_PROPERTY_OPERATION_E_T_A = "operationETA";
    private String             operationETA;

    public static final String JSON_PROPERTY_OPERATION_PROGRESS = "operationProgress";
    private Long               operationProgress;

    public OperationStatus healthy(final Boolean healthy) {
        this.healthy = healthy;
        return this;
    }

    /**
     * Get healthy
     *
     * @return healthy
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_HEALTHY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getHealthy() {
        return healthy;
    }

    public void setHealthy(final Boolean healthy) {
        this.healthy = healthy;
    }

    public OperationStatus transitional(final Boolean transitional) {
        this.transitional = transitional;
        return this;
    }

    /**
     * Get transitional
     *
     * @return transitional
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_TRANSITIONAL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getTransitional() {
        return transitional;
    }

    public void setTransitional(final Boolean transitional) {
        this.transitional = transitional;
    }

    public OperationStatus operationETA(final String operationETA) {
        this.operationETA = operationETA;
        return this;
    }

    /**
     * Get operationETA
     *
     * @return operationETA
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_OPERATION_E_T_A)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getOperationETA() {
        return operationETA;
    }

    public void setOperationETA(final String operationETA) {
        this.operationETA = operationETA;
    }

    public OperationStatus operationProgress(final Long operationProgress) {
        this.operationProgress = operationProgress;
        return this;
    }

    /**
     * Get operationProgress
     *
     * @return operationProgress
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_OPERATION_PROGRESS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Long getOperationProgress() {
        return operationProgress;
    }

    public void setOperationProgress(final Long operationProgress) {
        this.operationProgress = operationProgress;
    }

    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OperationStatus operationStatus = (OperationStatus) o;
        return Objects.equals(this.healthy, operationStatus.healthy) && Objects.equals(this.transitional, operationStatus.transitional) && Objects.equals(this.operationETA, operationStatus.operationETA)
                && Objects.equals(this.operationProgress, operationStatus.operationProgress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(healthy, transitional, operationETA, operationProgress);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class OperationStatus {\n");
        sb.append("    healthy: ").append(toIndentedString(healthy)).append("\n");
        sb.append("    transitional: ").append(toIndentedString(transitional)).append("\n");
        sb.append("    operationETA: ").append(toIndentedString(operationETA)).append("\n");
        sb.append("    operationProgress: ").append(toIndentedString(operationProgress)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(final java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
