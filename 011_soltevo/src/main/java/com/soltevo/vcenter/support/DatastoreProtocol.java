package com.soltevo.vcenter.support;

/**
 * List of Datastore protocols
 */
public enum DatastoreProtocol {
  NFS, NFS41, FCP, ISCSI, LOCAL, UNKNOWN;

  /**
   * Return the datastore protocol for a given protocol string
   * @param proto non-null protocol string
   * @return the datastore protocol instance, or null if none matches
   */
  public static DatastoreProtocol getDatastoreProtocol(String proto) {
    // NFS41 is checked before NFS, since "NFS41" also contains "NFS"
    if ( proto.contains("NFS41") ) {
      return NFS41;
    } else if ( proto.contains("NFS") ) {
      return NFS;
    } else if ( proto.contains("FCP") ) {
      return FCP;
    } else if ( proto.contains("ISCSI") ) {
      return ISCSI;
    } else if ( proto.contains("LOCAL") ) {
      return LOCAL;
    } else if ( proto.contains("UNKNOWN") ) {
      return UNKNOWN;
    } else {
      // Unmatched strings give null, not UNKNOWN. Matching is a case-sensitive substring test, so
      // "nfs" returns null and any string containing "FCP" returns FCP.
      return null;
    }
  }
}
