/*
 * Runs the services application against itself on port 8498 and checks that a job ends once its
 * one task does. The key-store password is set in a static hook, so it is in place before the
 * test's server starts. runJob subscribes the completed and failed keys only on its first call,
 * feeding static queues that both tests share. It then subscribes the work key, creates a running,
 * auto-completing job and publishes one task for it. endOf polls for up to 20 seconds, skips ends
 * from other jobs, and returns the published content, whose job_status is 3 or 2.
 */
package stubs.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.soltevo.taskmanager.PublishTaskMessageImpl;
import com.soltevo.taskmanager.SubscribeTaskMessageImpl;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.JobManagerFeignClient;
import com.soltevo.vasa.commons.job.mapper.JobMapper;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MDCUtil;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * The job manager stand-in (on port 8498) driven by 012's JobUtility and 010's task publisher and listener, over the
 * RabbitMQ of stubs/start-hosts.sh: tasks end, the job ends, and its routing key is published.
 */
@SpringBootTest(classes = {Services.class, JobCompletionTest.Clients.class},
        webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = {"server.port=8498", "job.manager.service.uri=https://localhost:8498",
                "jobmanager.queue=jobmanager-test"})
class JobCompletionTest {

    @Configuration
    @EnableFeignClients(clients = JobManagerFeignClient.class)
    @Import({JobUtility.class, JobMapper.class, MDCUtil.class, PublishTaskMessageImpl.class,
            SubscribeTaskMessageImpl.class})
    static class Clients {
    }

    private static final BlockingQueue<Task> COMPLETED = new LinkedBlockingQueue<>();

    private static final BlockingQueue<Task> FAILED = new LinkedBlockingQueue<>();

    private static boolean following;

    @Autowired
    JobUtility jobUtility;

    @Autowired
    TaskConnectionProvider bus;

    @Autowired
    PublishTaskMessage publisher;

    @Autowired
    SubscribeTaskMessage subscriber;

    @BeforeAll
    static void keyStorePassword() throws Exception {
        Services.keyStorePassword();
    }

    private void subscribe(String key, DeliveryCallback callback) throws Exception {
        bus.getTaskManagerClient().queueSubscribe("jmtest-" + key);
        TaskCallback taskCallback = new TaskCallback();
        taskCallback.setQueueName("jmtest-" + key);
        taskCallback.setRoutingKey(key);
        taskCallback.setDeliveryCallback(callback);
        subscriber.subscribe(taskCallback, bus.getTaskManagerClient());
    }

    private Job runJob(String workKey, DeliveryCallback work) throws Exception {
        if (!following) {
            following = true;
            subscribe("jmtest.completed", task -> {
                COMPLETED.add(task);
                return null;
            });
            subscribe("jmtest.failed", task -> {
                FAILED.add(task);
                return null;
            });
        }
        subscribe(workKey, work);
        Job job = new Job();
        job.setName("test job");
        job.setJobStatus(JobStatus.Running);
        job.setJobAutoComplete(true);
        job.setCompletedRoutingKey("jmtest.completed");
        job.setFailedRoutingKey("jmtest.failed");
        job = jobUtility.JobCreate(job);
        Task task = new Task();
        task.setJobId(job.getId().toString());
        task.setName("test task");
        TaskMessage message = new TaskMessage();
        message.setTask(task);
        message.setRoutingKey(workKey);
        publisher.publish(message, bus.getTaskManagerClient());
        return job;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> endOf(Job job, BlockingQueue<Task> ended) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Task task = ended.poll(1, TimeUnit.SECONDS);
            if (task != null && job.getId().toString().equals(task.getJobId())) {
                return (Map<String, Object>) task.getContent();
            }
        }
        throw new AssertionError("no end published for job " + job.getId());
    }

    @Test
    void tasksCompletingCompleteTheJobAndPublishItsCompletedKey() throws Exception {
        Job job = runJob("jmtest.work", task -> {
            TaskResponse response = new TaskResponse();
            response.setStatus(Status.COMPLETED);
            return response;
        });
        assertEquals("3", endOf(job, COMPLETED).get("job_status"));
        assertEquals(JobStatus.Completed, jobUtility.getJob(job.getId(), true).getJobStatus());
    }

    @Test
    void aFailedTaskFailsTheJobAndPublishesItsFailedKey() throws Exception {
        Job job = runJob("jmtest.fail", task -> {
            throw new IllegalStateException("no space left");
        });
        assertEquals("2", endOf(job, FAILED).get("job_status"));
        assertEquals(JobStatus.Failed, jobUtility.getJob(job.getId(), true).getJobStatus());
    }
}
