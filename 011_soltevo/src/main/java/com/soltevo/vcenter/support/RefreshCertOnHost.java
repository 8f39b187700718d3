/*
 * Asks the vCenter certificate manager to refresh CA certificates and CRLs on one ESXi host, then
 * blocks until that server-side task ends. Callers set the datacenter and host names with the
 * setters before calling refreshCertOnHost. The names live in instance fields, so two callers
 * sharing this component must not interleave their set and call steps. The host is found in two
 * steps: the datacenter is looked up under the root folder, then the host inside that datacenter.
 * The returned task reference goes to getTaskResultAfterDone, which waits on the task's info
 * properties and turns the outcome into a boolean or an exception.
 */
package com.soltevo.vcenter.support;

import com.vmware.connection.ConnectedVimServiceBase;
import com.vmware.vim25.InvalidCollectorVersionFaultMsg;
import com.vmware.vim25.InvalidPropertyFaultMsg;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.TaskInfoState;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RefreshCertOnHost extends ConnectedVimServiceBase {
    
    /**
     * Lookup keys read by refreshCertOnHost; they stay as last set, so a later call reuses the
     * previous names unless the setters run again.
     */
    String hostName;
    String dataCenterName;
    
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
    
    public void setDataCenterName(String dataCenterName) {
        this.dataCenterName = dataCenterName;
    }
    
    private static final Logger logger = LoggerFactory.getLogger(RefreshCertOnHost.class);
    
    /**
     * Throws RuntimeException when the datacenter or host is not found, or when the task does not
     * end in SUCCESS; VIM faults from the lookups or the wait pass through unchanged.
     */
    public void refreshCertOnHost() throws RuntimeFaultFaultMsg, InvalidPropertyFaultMsg, InvalidCollectorVersionFaultMsg{
        
        // Get Datacenter by name
        List<ManagedObjectReference> hostMOB = new ArrayList<ManagedObjectReference>();
        // Because the host search below is scoped to this datacenter, a host with the same name in
        // another datacenter is never matched.
        ManagedObjectReference dcmor = getMOREFs.inContainerByType(
                serviceContent.getRootFolder(), "Datacenter").get(
                dataCenterName);
        
        if (dcmor == null) {
            String msg = "Datacenter " + dataCenterName + " not found.";
            logger.error(msg);
            throw new RuntimeException(msg);
        }
        
        ManagedObjectReference hostmor = getMOREFs.inContainerByType(dcmor, "HostSystem").get(hostName);
        if (hostmor == null) {
            String msg = "Host " + hostName + " not found";
            logger.error(msg);
            throw new RuntimeException(msg);
        }
        
        // The refresh call takes a list of hosts; here it always holds exactly one.
        hostMOB.add(hostmor);
        ManagedObjectReference taskmor = vimPort.certMgrRefreshCACertificatesAndCRLsTask(serviceContent.getCertificateManager(), hostMOB);
        // The else branch is reached only when the task ended in ERROR with no
        // LocalizedMethodFault in info.error, because a fault is thrown earlier inside
        // getTaskResultAfterDone.
        if (getTaskResultAfterDone(taskmor)) {
            logger.info ( "Refreshed CA certificates on provided HOSTs successfully" );
        } else {
            String msg = "Failed to refresh certificate";
            logger.error(msg);
            throw new RuntimeException(msg + " : " + hostName);
        }
    }

    /**
     * Blocks until info.state reaches SUCCESS or ERROR, and returns true only for SUCCESS. The
     * result array follows the order of the requested property names, so index 0 is info.state and
     * index 1 is info.error.
     */
    boolean getTaskResultAfterDone(ManagedObjectReference task)
            throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg, InvalidCollectorVersionFaultMsg {
        // wait for the task to finish
        boolean retVal = false;

        // info has a property - state for state of the task
        Object[] result = waitForValues.wait(task, new String[] { "info.state", "info.error" }, new String[] { "state" },
                new Object[][] { new Object[] { TaskInfoState.SUCCESS, TaskInfoState.ERROR } });

        if (result[0].equals(TaskInfoState.SUCCESS)) {
            retVal = true;
        }
        // A fault object is thrown with its localized message whatever the state, so the fault
        // check takes priority over the returned flag.
        if (result[1] instanceof LocalizedMethodFault) {
            throw new RuntimeException(((LocalizedMethodFault) result[1]).getLocalizedMessage());
        }
        return retVal;
    }
}
