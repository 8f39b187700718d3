// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TaskInfo {
    public String key;
    public ManagedObjectReference task;
    public String descriptionId;
    public TaskInfoState state;
    public LocalizedMethodFault error;
    public Integer progress;
    public Object result;

    /**
     * Progress and result are never set here, so both stay null even for a finished task, unlike
     * vCenter.
     */
    public static TaskInfo of(vcstub.Inv.Task t, ManagedObjectReference mor) {
        TaskInfo i = new TaskInfo();
        i.key = t.id;
        i.task = mor;
        i.descriptionId = t.result;
        i.state = TaskInfoState.valueOf(t.state);
        if (t.error != null) {
            i.error = new LocalizedMethodFault();
            i.error.localizedMessage = t.error;
            i.error.fault = com.vmware.vijava.vim25.mo.ManagedObject.fault(new vcstub.Rpc.Fault(t.fault == null ? "SystemError" : t.fault, t.error));
        }
        return i;
    }
}
