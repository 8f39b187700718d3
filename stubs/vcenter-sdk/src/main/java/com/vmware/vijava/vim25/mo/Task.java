// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.LocalizableMessage;
import com.vmware.vijava.vim25.LocalizedMethodFault;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.TaskInfo;
import com.vmware.vijava.vim25.TaskInfoState;

import java.rmi.RemoteException;

import vcstub.Inv;

public class Task extends ManagedObject {
    public Task(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public TaskInfo getTaskInfo() throws RemoteException {
        return TaskInfo.of(call(Inv.Task.class, "task", mor.getVal()), mor);
    }

    public String waitForTask() throws RemoteException, InterruptedException {
        while (true) {
            TaskInfoState s = getTaskInfo().state;
            if (s == TaskInfoState.success || s == TaskInfoState.error) return s.name();
            Thread.sleep(200);
        }
    }

    /**
     * The result is dropped and only the fault message is sent, where vijava passes both to
     * vCenter.
     */
    public void setTaskState(TaskInfoState state, Object result, LocalizedMethodFault fault) throws RemoteException {
        call(Object.class, "setTask", mor.getVal(), state.name(), fault == null ? null : fault.getLocalizedMessage());
    }

    public void updateProgress(int percent) throws RemoteException {
        call(Object.class, "taskProgress", mor.getVal(), percent);
    }

    public void setTaskDescription(LocalizableMessage description) throws RemoteException {
        call(Object.class, "taskDescription", mor.getVal(), description.message);
    }
}
