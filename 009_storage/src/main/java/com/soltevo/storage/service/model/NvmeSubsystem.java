/*
 * Describes an NVMe subsystem with its host list, OS type and queue settings.
 */
package com.soltevo.storage.service.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystem {

    private SvmConcise svm;

    private String name;

    private List<NvmeSubsystemHost> hosts;

    private String uuid;

    private OsTypeEnum osType;

    private Boolean deleteOnUnmap;

    private String serialNumber;

    private String targetNqn;

    private NvmeSubsystemIoQueue ioQueue;

    /**
     * Creates the host list on first add and returns this for chaining; adding the same host twice
     * appends it twice.
     */
    public NvmeSubsystem addHostsItem(NvmeSubsystemHost hostsItem) {
        if (this.hosts == null) {
            this.hosts = new ArrayList<>();
        }
        this.hosts.add(hostsItem);
        return this;
    }

    /**
     * Is-style getter beside Lombok's getDeleteOnUnmap; it may return null.
     */
    public Boolean isDeleteOnUnmap() {
        return deleteOnUnmap;
    }
}
