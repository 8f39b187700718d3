/*
 * One export rule: an index, a protocol list, client matches, an anonymous user and the
 * authentication flavors allowed for read-only, read-write and superuser access, each bound from
 * its JSON key.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class ExportRule {

    @JsonProperty("anonymous_user")
    private String anonymousUser;

    private Integer index;

    /**
     * Each listed protocol is parsed on its own, so an unknown one becomes a null entry in the
     * list.
     */
    private List<ExportRule.ProtocolsEnum> protocols;

    @JsonProperty("ro_rule")
    private List<ExportAuthenticationFlavor> roRule;

    @JsonProperty("rw_rule")
    private List<ExportAuthenticationFlavor> rwRule;

    private List<ExportAuthenticationFlavor> superuser;

    private List<ExportClient> clients;

    public enum ProtocolsEnum {
        ANY("any"), NFS("nfs"), NFS3("nfs3"), NFS4("nfs4"), CIFS("cifs"), FLEXCACHE("flexcache");

        private final String value;

        ProtocolsEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson writes each protocol as this lowercase text, e.g. "nfs3".
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Compares ignoring case, so "NFS4" gives NFS4; text outside the six values, or null,
         * returns null.
         */
        @JsonCreator
        public static ProtocolsEnum fromValue(String value) {
            for (ProtocolsEnum b : ProtocolsEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
