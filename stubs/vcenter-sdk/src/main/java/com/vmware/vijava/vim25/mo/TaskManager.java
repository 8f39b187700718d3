// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.TaskInfo;

import java.rmi.RemoteException;

import vcstub.Inv;

public class TaskManager extends ManagedObject {
    public TaskManager(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    /**
     * cancelable is ignored here; vCenter records it on the new task.
     */
    public TaskInfo createTask(ManagedObject obj, String taskTypeId, String initiatedBy, boolean cancelable) throws RemoteException {
        Inv.Task t = call(Inv.Task.class, "createTask", obj.getMOR().getVal(), taskTypeId, initiatedBy);
        return TaskInfo.of(t, ManagedObjectReference.of("Task", t.id));
    }
}
