/*
 * Maps each service an IP interface can carry to its lowercase wire string and back. Jackson
 * writes a constant as that string through getValue and reads it back through fromValue. toString
 * returns the same string, so logs and string concatenation show "data_nfs" rather than DATA_NFS.
 * Text that matches no constant makes fromValue throw.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Service an IP interface can carry, serialized as its REST value.
 */
public enum IpService {
    CLUSTER_CORE("cluster_core"),
    
    INTERCLUSTER_CORE("intercluster_core"),
    
    MANAGEMENT_CORE("management_core"),
    
    MANAGEMENT_AUTOSUPPORT("management_autosupport"),
    
    MANAGEMENT_BGP("management_bgp"),
    
    MANAGEMENT_EMS("management_ems"),
    
    MANAGEMENT_HTTPS("management_https"),
    
    MANAGEMENT_HTTP("management_http"),
    
    MANAGEMENT_SSH("management_ssh"),
    
    MANAGEMENT_PORTMAP("management_portmap"),
    
    DATA_CORE("data_core"),
    
    DATA_NFS("data_nfs"),
    
    DATA_CIFS("data_cifs"),
    
    DATA_FLEXCACHE("data_flexcache"),
    
    DATA_ISCSI("data_iscsi"),
    
    DATA_S3_SERVER("data_s3_server"),
    
    DATA_DNS_SERVER("data_dns_server"),
    
    DATA_FPOLICY_CLIENT("data_fpolicy_client"),
    
    MANAGEMENT_NTP_CLIENT("management_ntp_client"),
    
    MANAGEMENT_DNS_CLIENT("management_dns_client"),
    
    MANAGEMENT_AD_CLIENT("management_ad_client"),
    
    MANAGEMENT_LDAP_CLIENT("management_ldap_client"),
    
    MANAGEMENT_NIS_CLIENT("management_nis_client"),
    
    MANAGEMENT_SNMP_SERVER("management_snmp_server"),
    
    MANAGEMENT_RSH_SERVER("management_rsh_server"),
    
    MANAGEMENT_TELNET_SERVER("management_telnet_server"),
    
    MANAGEMENT_NTP_SERVER("management_ntp_server"),
    
    DATA_NVME_TCP("data_nvme_tcp"),
    
    BACKUP_NDMP_CONTROL("backup_ndmp_control"),
    
    MANAGEMENT_LOG_FORWARDING("management_log_forwarding"),
    
    MANAGEMENT_OSC("management_osc");


    /**
     * Set once by the constructor from the string given in each constant declaration.
     */
    private String value;

    IpService(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Returns the wire string, not the constant name, so name() is the way to get "DATA_NFS".
        return String.valueOf(value);
    }

    @JsonCreator
    public static IpService fromValue(String text) {
        // Scans every constant in declaration order with an exact, case-sensitive match:
        // "data_nfs" returns DATA_NFS, while "DATA_NFS" or null matches nothing.
        for (IpService b : IpService.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        // Any text with no match ends here, so Jackson reports a deserialization failure rather
        // than producing a null field.
        throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
}
