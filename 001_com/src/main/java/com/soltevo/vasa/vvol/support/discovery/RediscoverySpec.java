/*
 * Holds eight flags that pick which kinds of storage objects a rediscovery covers, and reduces
 * them to a short label. getFullSpec sets six flags unconditionally and sets snapmirrors and
 * vserverPeers only when the shared config reports SRA or VP enabled. getSimpleString reads the
 * flags to choose the label, and isComplete relies on that label being "Full".
 */
package com.soltevo.vasa.vvol.support.discovery;

import com.soltevo.vasa.vvol.api.SpringWrapper;

public class RediscoverySpec
{

  private boolean vserver;
  private boolean flexvols;
  private boolean qtrees;
  private boolean lifs;
  private boolean luns;
  private boolean snapmirrors;
  private boolean storagePorts;
  private boolean vserverPeers;

  public static RediscoverySpec getFullSpec()
  {
    RediscoverySpec retVal = new RediscoverySpec();

    retVal.vserver = true;
    retVal.flexvols = true;
    retVal.lifs = true;
    retVal.luns = true;
    retVal.storagePorts = true;

    // With neither SRA nor VP enabled, the two flags stay false, so getSimpleString returns
    // "Partial" and isComplete returns false for this spec.
    if (SpringWrapper.getVvolConfig().isSraEnabled() || SpringWrapper.getVvolConfig().isVpEnabled()) {
      retVal.snapmirrors = true;
      retVal.vserverPeers = true;
    }

    retVal.qtrees = true;
    return retVal;
  }

  /**
   * Get a simplified & standardized version of the spec. Right now all thats exposed is "Full",Qtrees,Flexvols,Luns,Lifs, or partial.
   */
  public String getSimpleString() {
    // The checks run in this order and the first match wins. Outside "Full", the vserver flag is
    // never read, and qtrees is only read by the "Qtrees" test.
    if (vserver && flexvols && qtrees && lifs && luns && snapmirrors && storagePorts && vserverPeers) {
      return "Full";
    }

    // Qtrees are not checked here, so flexvols plus qtrees yields "Flexvols". Flexvols plus luns
    // fails every test and yields "Partial".
    if (flexvols && !lifs && !luns && !snapmirrors && !storagePorts && !vserverPeers) {
      return "Flexvols";
    }

    if (qtrees && !flexvols && !lifs && !luns && !snapmirrors && !storagePorts && !vserverPeers) {
      return "Qtrees";
    }

    if (luns && !flexvols && !lifs && !snapmirrors && !storagePorts && !vserverPeers) {
      return "Luns";
    }

    if (lifs && !flexvols && !luns && !snapmirrors && !storagePorts && !vserverPeers) {
      return "Lifs";
    }

    return "Partial";
  }

  public boolean isComplete()
  {
    // True only when all eight flags are set, since that is the sole path to "Full".
    return "Full".equals(getSimpleString());
  }

  public boolean isVserver()
  {
    return vserver;
  }

  public void setVserver(boolean vserver)
  {
    this.vserver = vserver;
  }

  public boolean isFlexvols()
  {
    return flexvols;
  }

  public void setFlexvols(boolean flexvols)
  {
    this.flexvols = flexvols;
  }

  public boolean isLifs()
  {
    return lifs;
  }

  public boolean isQtrees()
  {
    return qtrees;
  }

  public void setQtrees(boolean qtrees)
  {
    this.qtrees = qtrees;
  }

  public void setLifs(boolean lifs)
  {
    this.lifs = lifs;
  }

  public boolean isLuns()
  {
    return luns;
  }

  public void setLuns(boolean luns)
  {
    this.luns = luns;
  }

  public boolean isSnapmirrors()
  {
    return snapmirrors;
  }

  public void setSnapmirrors(boolean snapmirrors)
  {
    this.snapmirrors = snapmirrors;
  }

  public boolean isStoragePorts()
  {
    return storagePorts;
  }

  public void setStoragePorts(boolean storagePorts)
  {
    this.storagePorts = storagePorts;
  }

  public boolean isVServerPeered()
  {
    return vserverPeers;
  }

  /**
   * Writes the same field that isVServerPeered reads.
   */
  public void setVServedPeered(boolean vserverPeers)
  {
    this.vserverPeers = vserverPeers;
  }
}
