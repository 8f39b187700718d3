/*
 * Spring singleton bean that looks up platform profile types from one in-memory Properties map by
 * fixed keys; a getter returns null when its key is absent.
 */
package com.soltevo.vasa.vvol.util;

import java.util.Properties;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("applianceInfo")
@Scope("singleton")
public class ApplianceInfo {

    private static final String KEY_FAS_PROFILETYPE = "brand.fas.profiletype";
    private static final String KEY_AFF_PROFILETYPE = "brand.aff.profiletype";
    private Properties applianceProperties = new Properties();
    
    /**
     * Uses the FAS key, and the AFF getter uses a separate key.
     */
    public String getFASPlatformType() { 
        return applianceProperties.getProperty(KEY_FAS_PROFILETYPE);
    }

    public String getAFFPlatformType() {
        return applianceProperties.getProperty(KEY_AFF_PROFILETYPE);
    }

}
