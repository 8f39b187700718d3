/*
 * Maps each service an IP interface can provide to a fixed lowercase wire string. Jackson writes a
 * constant through getValue and reads one back through fromValue, so JSON carries "data_nfs"
 * rather than the constant name DATA_NFS, and toString prints the same string.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Services that an IP interface can provide.
 */
public enum IpService {

/**
 * Each string here is exactly what JSON carries, so renaming one breaks reading payloads that
 * still use the old string, while renaming a constant alone leaves the wire format unchanged.
 */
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
     * Set once by the constructor and read by getValue, toString and fromValue.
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
      return String.valueOf(value);
    }
    
    /**
     * Scans every constant and matches by exact, case-sensitive equality: "data_nfs" yields
     * DATA_NFS, but "DATA_NFS" or null finds no match and throws IllegalArgumentException, which
     * Jackson reports as a failure to read the payload.
     */
    @JsonCreator
    public static IpService fromValue(String value) {
      for (IpService b : IpService.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
}
