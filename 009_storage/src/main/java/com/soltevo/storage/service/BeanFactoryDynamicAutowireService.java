/*
 * Routes replication create and delete requests to a ProtectionService bean picked at call time.
 * getProtectionServiceBeanName turns the policy type and sync type into a bean name,
 * BeanFactory.getBean resolves that name with the ProtectionService type, and the request is
 * passed on unchanged. The factory is the only state.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.protection.CreateReplication;
import com.soltevo.storage.model.protection.DeleteReplication;
import com.soltevo.storage.model.protection.SnapMirrorPolicySyncTypeEnum;
import com.soltevo.storage.model.protection.SnapMirrorPolicyTypeEnum;
import com.soltevo.storage.protection.impl.AsyncProtectionServiceImpl;
import com.soltevo.storage.protection.service.ProtectionService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BeanFactoryDynamicAutowireService {

    /**
     * Appended to a prefix to form the bean name; the prefix afd gives afdProtectionServiceImpl.
     */
    private static final String SERVICE_NAME_SUFFIX = "ProtectionServiceImpl";

    private final BeanFactory beanFactory;

    /**
     * Logs under the AsyncProtectionServiceImpl logger name rather than this class.
     */
    private static final Logger logger = LogManager.getLogger(AsyncProtectionServiceImpl.class);

    @Autowired
    public BeanFactoryDynamicAutowireService(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    public void deleteReplication(SnapMirrorPolicyTypeEnum policyType, SnapMirrorPolicySyncTypeEnum policySyncType, DeleteReplication deleteReplicationRequest) throws Exception {
        logger.info("BeanFactoryDynamicAutowireService: deleteReplication start");

        // getBean throws if no bean has the derived name or if that bean is not a
        // ProtectionService, so the service call is never reached.
        ProtectionService service = beanFactory.getBean(getProtectionServiceBeanName(policyType, policySyncType), ProtectionService.class);

        service.deleteReplication(deleteReplicationRequest);

        logger.info("BeanFactoryDynamicAutowireService: deleteReplication end");
    }

    public void createReplication(SnapMirrorPolicyTypeEnum policyType, SnapMirrorPolicySyncTypeEnum policySyncType, CreateReplication createReplicationRequest) throws Exception {
        logger.info("BeanFactoryDynamicAutowireService: createReplication start");

        ProtectionService service = beanFactory.getBean(getProtectionServiceBeanName(policyType, policySyncType), ProtectionService.class);

        service.createReplication(createReplicationRequest);
        logger.info("BeanFactoryDynamicAutowireService: createReplication end");
    }

    /**
     * For ASYNC the name is the enum's toString() followed by the suffix, and syncType is not
     * read, so it may be null. SYNC needs syncType AUTOMATED_FAILOVER_DUPLEX, and every other
     * combination returns null. type must be non-null because equals is called on it.
     */
    private String getProtectionServiceBeanName(SnapMirrorPolicyTypeEnum type, SnapMirrorPolicySyncTypeEnum syncType) {
        logger.info("BeanFactoryDynamicAutowireService: getProtectionServiceBeanName start");
        logger.info("BeanFactoryDynamicAutowireService: getProtectionServiceBeanName: policy Type: {}; syncType: {}", type, syncType);

        if (type.equals(SnapMirrorPolicyTypeEnum.ASYNC)) {
            return type + SERVICE_NAME_SUFFIX;
        } else if (type.equals(SnapMirrorPolicyTypeEnum.SYNC) && syncType.equals(SnapMirrorPolicySyncTypeEnum.AUTOMATED_FAILOVER_DUPLEX)) {
            return "afd" + SERVICE_NAME_SUFFIX;
        }
        return null;
    }

}
