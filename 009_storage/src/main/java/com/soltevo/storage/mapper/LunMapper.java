/*
 * Provides static conversions in both directions between the REST Lun model and the common Lun
 * model from the commons package. The outbound map keeps identity, QoS limits, thin provisioning,
 * size and usage. The inbound map rebuilds only identity, thin provisioning, QoS and the volume
 * and svm references, so a round trip does not restore every field.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.Capacity;
import com.soltevo.storage.model.LunQos;
import com.soltevo.storage.model.LunVolume;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.QOS;

public class LunMapper {

    /**
     * uuid and name are copied unconditionally, so lun must be non-null.
     */
    public static Lun map(com.soltevo.storage.model.Lun lun) {
        Lun lunOutput = new Lun();
        lunOutput.setUuid(lun.getUuid());
        lunOutput.setName(lun.getName());

        // Mapping for QOS
        if (lun.getQos() != null) {
            QOS qos = new QOS();
            // The QoS policy group name becomes the common QOS name, and each throughput limit is
            // copied only when it is set.
            qos.setName(lun.getQos().getPolicyGroupName());
            if (lun.getQos().getMaxThroughput() != null) {
                qos.setMaxThroughput(lun.getQos().getMaxThroughput());
            }
            if (lun.getQos().getMinThroughput() != null) {
                qos.setMinThroughput(lun.getQos().getMinThroughput());
            }
            lunOutput.setQos(qos);
        }
        // Mapping for Capacity
        if (lun.getCapacity() != null && lun.getCapacity().getThinProvisioned() != null) {
            lunOutput.setIsThinProvisioned(lun.getCapacity().getThinProvisioned());
        }
        if (lun.getCapacity() != null) {
            // Size is copied into sizeInMB as it is, with no unit conversion applied here.
            lunOutput.setSizeInMB(lun.getCapacity().getSize());
            lunOutput.setPercentageUsed(lun.getCapacity().getPercentageUsed());
        }
        return lunOutput;
    }

    /**
     * A Capacity is created only to carry the thin-provisioning flag, so size and usage stay unset
     * on the result.
     */
    public static com.soltevo.storage.model.Lun map(Lun commonLun) {
        com.soltevo.storage.model.Lun lun = new com.soltevo.storage.model.Lun();
        lun.setUuid(commonLun.getUuid());
        lun.setName(commonLun.getName());

        // Mapping for thin provisioning
        if (commonLun.getIsThinProvisioned() != null) {
            Capacity capacity = new Capacity();
            capacity.setThinProvisioned(commonLun.getIsThinProvisioned());
            lun.setCapacity(capacity);
        }

        // Mapping for QoS (common QOS to internal LunQos)
        if (commonLun.getQos() != null) {
            LunQos qos = new LunQos();
            // An empty, non-null name gives policyGroupName "" and no limits. A null or non-empty
            // name instead copies the max and min throughput, and the name itself is not carried
            // over.
            if (commonLun.getQos().getName() != null && commonLun.getQos().getName().isEmpty()) {
                qos.setPolicyGroupName("");
            } else {
                qos.setMaxThroughput(commonLun.getQos().getMaxThroughput());
                qos.setMinThroughput(commonLun.getQos().getMinThroughput());
            }
            lun.setQos(qos);
        }

        // Mapping for the volume UUID
        if (commonLun.getVolumeUUID() != null) {
            LunVolume lunVolume = new LunVolume();
            lunVolume.setUuid(commonLun.getVolumeUUID());
            lun.setVolume(lunVolume);
        }

        // Mapping for SVM UUID
        if (commonLun.getStorageArrayUUID() != null) {
            SvmConcise svm = new SvmConcise();
            svm.setUuid(commonLun.getStorageArrayUUID());
            lun.setSvm(svm);
            lun.setSvmUuid(commonLun.getStorageArrayUUID());
        }

        return lun;
    }
}
