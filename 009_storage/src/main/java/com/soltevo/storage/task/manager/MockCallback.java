/*
 * Accepts any task and reports it COMPLETED without reading its content or doing any work.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.springframework.stereotype.Component;

@Component
public class MockCallback implements DeliveryCallback {

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        // Only the status is set; the error message and content stay unset.
        TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.COMPLETED);
        return taskResponse;
    }

}
