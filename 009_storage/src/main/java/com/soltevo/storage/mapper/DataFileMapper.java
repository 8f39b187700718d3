/*
 * Converts between the VASA FileProvisionRequest and the storage DataFile model in both
 * directions. Going to DataFile, the size is converted from MB to bytes, the SVM is looked up by
 * storage array uuid through DBResourceFetcher, and the QoS is resolved through getFileQOS. Going
 * back, the size is converted from bytes to whole MB, and QoS throughput limits are read from
 * ONTAP through QOSPolicyUtil. A QoS lookup failure drops the QoS instead of failing the mapping.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.DataFile;
import com.soltevo.storage.model.FileQos;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.VolumeConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.storage.model.FileTypeEnum;
import com.soltevo.vasa.commons.storage.model.QOS;

import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataFileMapper {

    @Autowired
    private QOSPolicyUtil qosPolicyUtil;
    @Autowired
    DBResourceFetcher dbResourceFetcher;

    private final Logger logger = LogManager.getLogger(DataFileMapper.class);

    public  DataFile mapFileProvisionRequestToDataFile (FileProvisionRequest fileProv) throws Exception{
        logger.debug("DataFileMapper: mapFileProvisionRequestToDataFile: fileProvisioningRequest : " + fileProv);
        DataFile dataFile = new DataFile();
        dataFile.setPath(fileProv.getPath());
        dataFile.setThinProvisioning(fileProv.getIsThinProvisioned());
        dataFile.setPermission(fileProv.getPermission());
        if(!Objects.isNull(fileProv.getSizeInMB())) {
            // The L suffixes force long arithmetic, so large sizes do not overflow int; for
            // example, 10 MB becomes 10485760 bytes.
            dataFile.setSize(fileProv.getSizeInMB() * 1024L * 1024L);
        }
        if(fileProv.getType()!=null)
            dataFile.setType(DataFile.TypeEnum.fromValue(fileProv.getType().getValue()));
        if(fileProv.getStorageArrayUUID()!=null){
           // The SVM must be set before getFileQOS runs, because policy creation reads
           // dataFile.getSvm(); the SVM returned from the lookup is dereferenced without a null
           // check.
           Svm svm =  dbResourceFetcher.getSvm(fileProv.getStorageArrayUUID());
           dataFile.setSvm(new SvmConcise().name(svm.getName()).uuid(svm.getUuid()));
        }
        dataFile.setQos(getFileQOS(fileProv,dataFile));
        // An explicitly empty QoS name clears the QoS: it replaces the resolved value with a
        // FileQos whose name is "" and whose uuid is unset. Any other case keeps a resolved value.
        if (fileProv.getQos() != null && fileProv.getQos().getName() != null && fileProv.getQos().getName().isEmpty()) {
            FileQos fileQos = new FileQos();
            fileQos.setName("");
            dataFile.setQos(fileQos);
          } else {
            dataFile.setQos(getFileQOS(fileProv,dataFile));
          }
        // Only the volume uuid is carried; no name is filled in.
        if(fileProv.getVolumeUUID()!=null){
            VolumeConcise volume =new VolumeConcise();
            volume.setUuid(fileProv.getVolumeUUID());
            dataFile.setVolume(volume);
        }
        return dataFile;
    }

    public  FileProvisionRequest mapDataFileToFileProvisionRequest (DataFile dataFile){
        logger.debug("DataFileMapper: mapFileProvisionRequestToDataFile: DataFile : " + dataFile);

        FileProvisionRequest fileProv = new FileProvisionRequest();
        fileProv.setPath(dataFile.getPath());
        fileProv.setIsThinProvisioned(dataFile.getThinProvisioning());
        fileProv.setPermission(dataFile.getPermission());
        if (!Objects.isNull(dataFile.getSize()))
            fileProv.setSizeInMB((long) (dataFile.getSize() / Math.pow(2, 20)));
        if(dataFile.getType()!=null)
            fileProv.setType(FileTypeEnum.fromValue(dataFile.getType().getValue()));
        if(dataFile.getQos() != null) {
            QOS qos = new QOS();
            qos.setUuid(dataFile.getQos().getUuid());
            qos.setName(dataFile.getQos().getName());
            // The ONTAP lookup runs only when the QoS name, the QoS uuid and the SVM uuid are all
            // present. Otherwise the QOS built above is never attached, so the request carries no
            // QoS.
            if(dataFile.getQos().getName() != null && (dataFile.getSvm() != null && dataFile.getSvm().getUuid() != null) && dataFile.getQos().getUuid() != null) {
                // fetch qos associated with qos name from ontap
                try {
                    QosPolicy qosPolicy = qosPolicyUtil.getQosPolicy(dataFile.getQos().getName(),
                            dataFile.getSvm().getUuid(),
                            dataFile.getQos().getUuid());
                    // Only fixed policy limits are read, and each throughput value is copied only
                    // when the policy defines it.
                    if (qosPolicy.getFixed() != null && qosPolicy.getFixed().getMaxThroughputIops() != null)
                        qos.setMaxThroughput(qosPolicy.getFixed().getMaxThroughputIops().doubleValue());
                    if (qosPolicy.getFixed() != null && qosPolicy.getFixed().getMinThroughputIops() != null)
                        qos.setMinThroughput(qosPolicy.getFixed().getMinThroughputIops().doubleValue());
                    fileProv.setQos(qos);
                } catch (Exception e) {
                    logger.error("mapDataFileToFileProvisionRequest: qos get failed with exception ={}", e);
                    fileProv.setQos(null);
                }
            }
        }
        if(dataFile.getSvm()!=null)
            fileProv.setStorageArrayUUID(dataFile.getSvm().getUuid());
        if(dataFile.getVolume()!=null)
            fileProv.setVolumeUUID(dataFile.getVolume().getUuid());
        return fileProv;
    }

    /**
     * Returns null when the request has no QoS. When both max and min throughput are given,
     * QOSPolicyUtil finds or creates a matching policy on the file's SVM and its name and uuid are
     * used. Otherwise the request's own name and uuid are copied. Exceptions are logged and
     * rethrown, so mapFileProvisionRequestToDataFile fails with them.
     */
    private FileQos getFileQOS(FileProvisionRequest fileUpdateRequest, DataFile dataFile) throws Exception {
        QOS qos = fileUpdateRequest.getQos();
        if (qos == null) {
          return null;
        }

        FileQos fileQos =   new FileQos();
        try {
        if(qos.getMaxThroughput() != null && qos.getMinThroughput() != null) {
          QosPolicy qosPolicy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(dataFile.getSvm(),qos.getMaxThroughput(), qos.getMinThroughput());
          fileQos.setName(qosPolicy.getName());
          fileQos.setUuid(qosPolicy.getUuid());
        }else{
          fileQos.setName(fileUpdateRequest.getQos().getName());
          fileQos.setUuid(fileUpdateRequest.getQos().getUuid());
        }
        return fileQos;
        }catch(Exception e) {
            logger.error("setQOS: caught exception in checkExistingAndCreateNewQosPolicy",e);
            throw e;
        }

        
    }
}
