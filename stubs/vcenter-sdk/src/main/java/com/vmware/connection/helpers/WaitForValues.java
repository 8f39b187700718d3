// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.connection.helpers;

import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.InvalidCollectorVersionFaultMsg;
import com.vmware.vim25.InvalidPropertyFaultMsg;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.VimPortType;

import java.util.Arrays;
import java.util.Collections;

public class WaitForValues {
    private final VimPortType vimPort;
    private final ServiceContent serviceContent;

    public WaitForValues(VimPortType vimPort, ServiceContent serviceContent) {
        this.vimPort = vimPort;
        this.serviceContent = serviceContent;
    }

    /**
     * Polls retrieveProperties every 200 ms until a watched property holds an expected value,
     * unlike the SDK class, which blocks on property-collector updates through a filter and
     * waitForUpdatesEx.
     */
    public Object[] wait(ManagedObjectReference obj, String[] filterProps, String[] endWaitProps, Object[][] expectedVals)
            throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg, InvalidCollectorVersionFaultMsg {
        PropertySpec ps = new PropertySpec();
        ps.setType(obj.getType());
        ps.getPathSet().addAll(Arrays.asList(filterProps));
        ObjectSpec os = new ObjectSpec();
        os.setObj(obj);
        PropertyFilterSpec f = new PropertyFilterSpec();
        f.getPropSet().add(ps);
        f.getObjectSet().add(os);
        while (true) {
            Object[] values = new Object[filterProps.length];
            for (ObjectContent oc : vimPort.retrieveProperties(serviceContent.getPropertyCollector(), Collections.singletonList(f)))
                for (DynamicProperty p : oc.getPropSet()) {
                    int i = Arrays.asList(filterProps).indexOf(p.getName());
                    if (i >= 0) values[i] = convert(p.getName(), p.getVal());
                }
            for (int e = 0; e < endWaitProps.length; e++)
                for (int i = 0; i < filterProps.length; i++)
                    if (filterProps[i].endsWith(endWaitProps[e]) && Arrays.asList(expectedVals[e]).contains(values[i])) return values;
            try {
                Thread.sleep(200);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
                return values;
            }
        }
    }

    private static Object convert(String path, Object v) {
        if (v instanceof String && path.endsWith("state")) return TaskInfoState.valueOf(((String) v).toUpperCase());
        if (v != null && path.endsWith("error")) return vcstub.Rpc.M.convertValue(v, LocalizedMethodFault.class);
        return v;
    }
}
