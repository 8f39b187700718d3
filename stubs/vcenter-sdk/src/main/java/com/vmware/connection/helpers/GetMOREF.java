// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.connection.helpers;

import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.InvalidPropertyFaultMsg;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GetMOREF {
    private final VimPortType vimPort;
    private final ServiceContent serviceContent;

    public GetMOREF(VimPortType vimPort, ServiceContent serviceContent) {
        this.vimPort = vimPort;
        this.serviceContent = serviceContent;
    }

    public Map<String, ManagedObjectReference> inContainerByType(ManagedObjectReference container, String type)
            throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg {
        ManagedObjectReference view = vimPort.createContainerView(serviceContent.getViewManager(), container,
                Collections.singletonList(type), true);
        PropertySpec ps = new PropertySpec();
        ps.setType(type);
        ps.getPathSet().add("name");
        ObjectSpec os = new ObjectSpec();
        os.setObj(view);
        os.setSkip(true);
        PropertyFilterSpec f = new PropertyFilterSpec();
        f.getPropSet().add(ps);
        f.getObjectSet().add(os);
        Map<String, ManagedObjectReference> out = new HashMap<>();
        for (ObjectContent oc : vimPort.retrieveProperties(serviceContent.getPropertyCollector(), Collections.singletonList(f)))
            for (DynamicProperty p : oc.getPropSet())
                if ("name".equals(p.getName())) out.put((String) p.getVal(), oc.getObj());
        return out;
    }
}
