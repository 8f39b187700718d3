/*
 * Set of flags that choose which object kinds a discovery covers: aggregates, volumes, SVMs, LUNs
 * and LIFs.
 */
package com.soltevo.storage.model.request;

public class DiscoveryRequest {

  /**
   * These are primitive booleans, so any flag that is never set stays false. A missing value
   * therefore cannot be told apart from an explicit false.
   */
  boolean aggregates;
  boolean volumes;
  boolean svms;
  boolean luns;
  boolean lifs;

  public boolean isAggregates() {
    return aggregates;
  }

  public void setAggregates(boolean aggregates) {
    this.aggregates = aggregates;
  }

  public boolean isVolumes() {
    return volumes;
  }

  public void setVolumes(boolean volumes) {
    this.volumes = volumes;
  }

  public boolean isSvms() {
    return svms;
  }

  public void setSvms(boolean svms) {
    this.svms = svms;
  }

  public boolean isLuns() {
    return luns;
  }

  public void setLuns(boolean luns) {
    this.luns = luns;
  }

  public boolean isLifs() {
    return lifs;
  }

  public void setLifs(boolean lifs) {
    this.lifs = lifs;
  }
}
