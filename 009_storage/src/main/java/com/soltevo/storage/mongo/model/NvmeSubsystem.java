/*
 * MongoDB document for an NVMe subsystem keyed by uuid, carrying its host list, svm and naming
 * data. Hosts are appended through addHostsItem, which creates the list on first use. The nested
 * OsTypeEnum maps four lowercase OS codes, while the osType field itself stays a free String.
 */
package com.soltevo.storage.mongo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_NvmeSubsystem")
public class NvmeSubsystem {

    @Id
    private String uuid;

    private String name;

    private String serialNumber;

    private String osType;

    private Boolean deleteOnUnmap;

    private String targetNqn;

    private List<NvmeSubsystemHost> hosts;

    private SvmConcise svm;

    /**
     * A separate stored property; the addHostsItem method below never reads or writes it.
     */
    private NvmeSubsystemHost addHostsItem;

    /**
     * Returns this for chaining. On a fresh object, hosts is null, so the first call creates an
     * ArrayList; two calls then leave a list of size 2. Duplicates and null items are appended as
     * given.
     */
    public NvmeSubsystem addHostsItem(NvmeSubsystemHost hostsItem) {
        if (this.hosts == null) {
            this.hosts = new ArrayList<>();
        }
        this.hosts.add(hostsItem);
        return this;
    }

    public enum OsTypeEnum {
        AIX("aix"), LINUX("linux"), VMWARE("vmware"), WINDOWS("windows");

        private final String value;

        OsTypeEnum(String value) {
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

        @JsonCreator
        public static OsTypeEnum fromValue(String value) {
            for (OsTypeEnum b : OsTypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
