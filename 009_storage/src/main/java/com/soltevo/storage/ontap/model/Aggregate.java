/*
 * Maps an aggregate as read from JSON: snake_case keys are bound to camelCase fields through
 * @JsonProperty, nested objects describe nodes, block storage, space and encryption, and the state
 * text is turned into StateEnum. Three fields share one node reference type, for the dr home, home
 * and current node.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class Aggregate {

    private String uuid;

    private String name;

    @JsonProperty("dr_home_node")
    private AutosupportIssuesNode drHomeNode;

    @JsonProperty("block_storage")
    private AggregateBlockStorage blockStorage;

    @JsonProperty("home_node")
    private AutosupportIssuesNode homeNode;

    private AutosupportIssuesNode node;

    private AggregateSpace space;

    @JsonProperty("data_encryption")
    private AggregateDataEncryption dataEncryption;

    /**
     * Null when the JSON has no state or carries a value outside the enum.
     */
    private Aggregate.StateEnum state;

    public enum StateEnum {
        ONLINE("online"), ONLINING("onlining"), OFFLINE("offline"), OFFLINING("offlining"), RELOCATING("relocating"), UNMOUNTED("unmounted"), RESTRICTED("restricted"), INCONSISTENT("inconsistent"), FAILED("failed"), UNKNOWN("unknown");

        private final String value;

        StateEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Compares ignoring case, so "Online" maps to ONLINE; any text not among the ten values,
         * or null, gives null instead of an exception.
         */
        @JsonCreator
        public static StateEnum fromValue(String value) {
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
