/*
 * Converts NVMe subsystem records between the REST model and the service model, in both
 * directions, by building a new target object and copying fields one at a time. Nested SVM, I/O
 * queue and host data are rebuilt as the other side's own types rather than passed across, and the
 * OS-type enum crosses over through its string value. Both directions return null for null input.
 */
package com.soltevo.storage.controller.mapper;

import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.NvmeHost;
import com.soltevo.storage.model.NvmeIOQueue;
import com.soltevo.storage.model.NvmeOsType;
import com.soltevo.storage.model.NvmeSubsystem;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.service.model.NvmeSubsystemHost;
import com.soltevo.storage.service.model.NvmeSubsystemIoQueue;
import com.soltevo.storage.service.model.NvmeSubsystemIoQueueDefault;
import com.soltevo.storage.service.model.OsTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("RestNvmeSubsystemMapper")
public class NvmeSubsystemMapper implements RestMapper<NvmeSubsystem, com.soltevo.storage.service.model.NvmeSubsystem> {

    /**
     * Maps an incoming REST subsystem to the service model. A null nested SVM or queue leaves that
     * field unset, while hosts always end up as a list.
     */
    @Override
    public com.soltevo.storage.service.model.NvmeSubsystem toServiceModel(NvmeSubsystem restNvmeSubsystem) {
        if (restNvmeSubsystem == null) {
            return null;
        }
        com.soltevo.storage.service.model.NvmeSubsystem nvmeSubsystem = new com.soltevo.storage.service.model.NvmeSubsystem();

        nvmeSubsystem.setUuid(restNvmeSubsystem.getUuid());
        nvmeSubsystem.setName(restNvmeSubsystem.getName());
        nvmeSubsystem.setSerialNumber(restNvmeSubsystem.getSerialNumber());
        nvmeSubsystem.setDeleteOnUnmap(restNvmeSubsystem.getDeleteOnUnmap());
        // The OS type crosses enums by string: the REST enum's getValue() is looked up with
        // OsTypeEnum.fromValue, so the two enums need matching value strings.
        if (restNvmeSubsystem.getOsType() != null) {
            nvmeSubsystem.setOsType(OsTypeEnum.fromValue(restNvmeSubsystem.getOsType().getValue()));
        }
        nvmeSubsystem.setTargetNqn(restNvmeSubsystem.getTargetNqn());
        SvmConcise svm = restNvmeSubsystem.getSvm();
        if (svm != null) {
            // The SVM reference is rebuilt as the service-side type, copying only its uuid and
            // name.
            com.soltevo.storage.service.model.SvmConcise svmConcise = new com.soltevo.storage.service.model.SvmConcise();
            svmConcise.setUuid(svm.getUuid());
            svmConcise.setName(svm.getName());
            nvmeSubsystem.setSvm(svmConcise);
        }

        // The REST queue is flat, while the service side nests the same two numbers under a
        // default entry. For example, count 4 and depth 32 become ioQueue.default with count 4 and
        // depth 32.
        NvmeIOQueue ioQueue = restNvmeSubsystem.getIoQueue();
        if (ioQueue != null) {
            NvmeSubsystemIoQueue nvmeSubsystemIoQueue = new NvmeSubsystemIoQueue();
            NvmeSubsystemIoQueueDefault nvmeSubsystemIoQueueDefault = new NvmeSubsystemIoQueueDefault();
            nvmeSubsystemIoQueueDefault.setCount(ioQueue.getCount());
            nvmeSubsystemIoQueueDefault.setDepth(ioQueue.getDepth());
            nvmeSubsystemIoQueue.setDefault(nvmeSubsystemIoQueueDefault);
            nvmeSubsystem.setIoQueue(nvmeSubsystemIoQueue);
        }

        List<NvmeHost> hosts = restNvmeSubsystem.getHosts();
        // The list is created even when the REST hosts are null, so the service model always
        // receives a non-null, possibly empty, host list.
        List<NvmeSubsystemHost> subsystemHosts = new ArrayList<>();
        if (hosts != null) {
            for (NvmeHost host : hosts) {
                // Null entries are dropped, so the result can be shorter than the input. For
                // example, [h1, null, h2] yields two hosts.
                if (host == null) {
                    continue;
                }
                NvmeSubsystemHost subsystemHost = new NvmeSubsystemHost();
                subsystemHost.setNqn(host.getNqn());
                subsystemHosts.add(subsystemHost);
            }
        }
        nvmeSubsystem.setHosts(subsystemHosts);

        return nvmeSubsystem;
    }

    /**
     * Maps a service subsystem back to the REST model, mirroring toServiceModel field by field.
     */
    @Override
    public NvmeSubsystem toRestModel(com.soltevo.storage.service.model.NvmeSubsystem serviceSubsystem)
            throws StorageMappingException {
        if (serviceSubsystem == null) {
            return null;
        }
        NvmeSubsystem subsystem = new NvmeSubsystem();
        subsystem.setUuid(serviceSubsystem.getUuid());

        subsystem.setName(serviceSubsystem.getName());
        subsystem.setSerialNumber(serviceSubsystem.getSerialNumber());
        subsystem.setTargetNqn(serviceSubsystem.getTargetNqn());
        subsystem.setDeleteOnUnmap(serviceSubsystem.isDeleteOnUnmap());

        if (serviceSubsystem.getOsType() != null) {
            subsystem.setOsType(NvmeOsType.fromValue(serviceSubsystem.getOsType().getValue()));
        }

        if (serviceSubsystem.getSvm() != null) {
            SvmConcise svm = new SvmConcise();
            svm.setUuid(serviceSubsystem.getSvm().getUuid());
            svm.setName(serviceSubsystem.getSvm().getName());
            subsystem.setSvm(svm);
        }

        // Hosts are appended one at a time through addHostsItem, and only when the service list
        // has entries. For a null or empty list the REST hosts field is left untouched, unlike
        // toServiceModel, which always sets a list.
        if(serviceSubsystem.getHosts() !=null && serviceSubsystem.getHosts().size() > 0){
    		for (NvmeSubsystemHost host : serviceSubsystem.getHosts()) {
    			if(host != null){
    				NvmeHost restHost = new NvmeHost();
        			restHost.setNqn(host.getNqn());
        			subsystem.addHostsItem(restHost);
    			}
			}
    	}
        
        // Both the queue and its default entry must be present. A queue without a default produces
        // no REST ioQueue at all.
        if(serviceSubsystem.getIoQueue() !=null && serviceSubsystem.getIoQueue().getDefault() !=null){
        	NvmeIOQueue ioQueue = new NvmeIOQueue();
        	ioQueue.setCount(serviceSubsystem.getIoQueue().getDefault().getCount());
        	ioQueue.setDepth(serviceSubsystem.getIoQueue().getDefault().getDepth());
        	subsystem.setIoQueue(ioQueue);
        }
        return subsystem;
    }

}
