/*
 * Converts NVMe subsystem objects between the ONTAP model and the service model in both
 * directions, as a Spring component reached through the OntapMapper interface. toServiceModel
 * copies identity, target NQN, serial number, OS type, host NQNs and SVM name and UUID. It turns
 * any failure into a StorageMappingException whose text comes from MessagesLoadConfig.
 * toOntapModel copies a narrower set of fields with no exception wrapping, and it skips null host
 * entries. Both methods return null for null input and build fresh objects on each call, sharing
 * no state beyond the injected message source.
 */
package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.ontap.model.ActiveDirectorySvm;
import com.soltevo.storage.ontap.model.NvmeSubsystem;
import com.soltevo.storage.ontap.model.NvmeSubsystemHosts;
import com.soltevo.storage.service.model.NvmeSubsystemHost;
import com.soltevo.storage.service.model.OsTypeEnum;
import com.soltevo.storage.service.model.SvmConcise;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Mapper class to help mapping ONTAP NvmeSubsystem model to service NvmeSubsystem model and vice versa.
 */
@Component("OntapNvmeSubsystemMapper")
public class NvmeSubsystemMapper implements OntapMapper<NvmeSubsystem, com.soltevo.storage.service.model.NvmeSubsystem> {
    private static final Logger logger = LogManager.getLogger(NvmeSubsystemMapper.class);

    /**
     * Supplies the text for the failure message; toServiceModel reads the key
     * mapping.error.failure from it, passing the exception message as the argument.
     */
    private final MessagesLoadConfig messagesLoadConfig;

    @Autowired
    public NvmeSubsystemMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    /**
     * Transforms ONTAP NvmeSubsystem model to service NvmeSubsystem model.
     *
     * @param ontapNvmeSubsystem ONTAP NvmeSubsystem object
     * @return object of service NvmeSubsystem class
     */

    @Override
    public com.soltevo.storage.service.model.NvmeSubsystem toServiceModel(NvmeSubsystem ontapNvmeSubsystem) {
        com.soltevo.storage.service.model.NvmeSubsystem serviceNvmeSubsystem = new com.soltevo.storage.service.model.NvmeSubsystem();
        // Everything from the null check to the SVM copy sits inside this try, so an unchecked
        // exception from any getter or enum lookup leaves as a StorageMappingException rather than
        // as its own type.
        try {
            if (ontapNvmeSubsystem == null) {
                logger.warn("NvmeSubsystem: Invalid ontap NvmeSubsystem found, returning null.");
                return null;
            }
            serviceNvmeSubsystem.setUuid(ontapNvmeSubsystem.getUuid());
            serviceNvmeSubsystem.setName(ontapNvmeSubsystem.getName());
            serviceNvmeSubsystem.setTargetNqn(ontapNvmeSubsystem.getTargetNqn());
            serviceNvmeSubsystem.setSerialNumber(ontapNvmeSubsystem.getSerialNumber());
            serviceNvmeSubsystem.setDeleteOnUnmap(ontapNvmeSubsystem.isDeleteOnUnmap());

            // The OS type crosses between the two enum types by its string value, so both enums
            // must share the same value strings; a null OS type leaves the service field unset.
            if (ontapNvmeSubsystem.getOsType() != null) {
                serviceNvmeSubsystem.setOsType(OsTypeEnum
                        .fromValue(ontapNvmeSubsystem.getOsType().getValue()));
            }

            // A null or empty host list leaves the service hosts field unset rather than setting
            // an empty list. A null entry in the list fails on getNqn and reaches the catch below.
            // Only the NQN of each host is kept.
            if (ontapNvmeSubsystem.getHosts() != null && ontapNvmeSubsystem.getHosts().size() > 0) {
                serviceNvmeSubsystem.setHosts(new ArrayList<com.soltevo.storage.service.model.NvmeSubsystemHost>());
                for (NvmeSubsystemHosts host : ontapNvmeSubsystem.getHosts()) {
                    com.soltevo.storage.service.model.NvmeSubsystemHost subsystemHost =
                            new com.soltevo.storage.service.model.NvmeSubsystemHost();
                    subsystemHost.setNqn(host.getNqn());
                    serviceNvmeSubsystem.getHosts().add(subsystemHost);
                }
            }
            if (ontapNvmeSubsystem.getSvm() != null) {
                SvmConcise svm = new SvmConcise();
                svm.setName(ontapNvmeSubsystem.getSvm().getName());
                svm.setUuid(ontapNvmeSubsystem.getSvm().getUuid());

                serviceNvmeSubsystem.setSvm(svm);
            }

        } catch(Exception ex) {
            logger.error("NvmeSubsystem: error while mapping ontap NvmeSubsystem model to "
                    + "service model: Exception {0}", ex);
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()),"NVMe Subsystem");
        }

        return serviceNvmeSubsystem;
    }

    /**
     * Transforms service NvmeSubsystem model to ONTAP NvmeSubsystem model.
     *
     * @param subsystem selected service model object
     * @return ONTAP NvmeSubsystem object
     */

    @Override
    public NvmeSubsystem toOntapModel(com.soltevo.storage.service.model.NvmeSubsystem subsystem) {
        NvmeSubsystem nvmeSubsystem = new NvmeSubsystem();

        if (subsystem == null) {
            return null;
        }

        // Only UUID, name, OS type, deleteOnUnmap, SVM and hosts travel back to the ONTAP model;
        // target NQN and serial number from the service model are not copied.
        nvmeSubsystem.setUuid(subsystem.getUuid());
        nvmeSubsystem.setName(subsystem.getName());

        if (subsystem.getOsType() != null) {
            nvmeSubsystem.setOsType(NvmeSubsystem.OsTypeEnum
                    .fromValue(subsystem.getOsType().getValue()));
        }

        nvmeSubsystem.setDeleteOnUnmap(subsystem.isDeleteOnUnmap());

        SvmConcise svm = subsystem.getSvm();
        if (svm != null) {
            nvmeSubsystem.setSvm(
                    new ActiveDirectorySvm().name(svm.getName()).uuid(svm.getUuid()));
        }

        List<NvmeSubsystemHost> hosts = subsystem.getHosts();
        // Unlike toServiceModel, an empty host list here still yields an empty list on the ONTAP
        // object. Null entries are dropped, and each remaining host gets its NQN with an
        // explicitly null priority.
        if (hosts != null) {
            List<NvmeSubsystemHosts> nvmeHosts = new ArrayList<>();
            for (NvmeSubsystemHost host : hosts) {
                if (host == null) {
                    continue;
                }
                NvmeSubsystemHosts nvmeHost = new NvmeSubsystemHosts();
                nvmeHost.setNqn(host.getNqn());
                nvmeHost.setPriority(null);

                nvmeHosts.add(nvmeHost);
            }
            nvmeSubsystem.setHosts(nvmeHosts);
        }

        return nvmeSubsystem;
    }
}
