package com.soltevo.vasa.vvol.mbeans;

import org.springframework.stereotype.Component;

/**
 * ConfigurationMBean hands this interface to StandardMBean, so its methods define the JMX
 * attributes.
 */
@Component
public interface Configuration {

    /*
     * If VASA server is required to connect to vCenter over a secure port,
     * then set this value to true.
     */
    boolean isRequireSSL();
    void setRequireSSL(boolean requireSSL);
}
