/*
 * Runs publish and subscribe end to end over a live broker. client() opens a client and, on its
 * first call only, subscribes to task updates on the job topic; each update is decoded into the
 * static UPDATES queue. Each test stubs the job status its task refers to, publishes, and then
 * either waits for its callback or reads that task's updates through updatesOf. Calling client()
 * before publishing is what makes sure the update subscription already exists.
 */
package com.soltevo.taskmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.when;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Job;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobStatus;
import com.soltevo.vasa.commons.job.JobManagerFeignClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.ResponseEntity;

/**
 * The task manager as a service joins it (component scan, task-manager.properties), against the
 * RabbitMQ of stubs/start-hosts.sh; the job manager REST service is mocked.
 */
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
class TaskFlowTest {

    /**
     * This queue is shared by all tests in the class, so it can hold updates of other tests'
     * tasks. Readers therefore match on task ID.
     */
    private static final BlockingQueue<Task> UPDATES = new LinkedBlockingQueue<>();

    /**
     * The field is static because JUnit builds a new instance for each test method by default.
     * Without it, every test would try to create the update subscription again.
     */
    private static boolean followingUpdates;

    @MockBean
    JobManagerFeignClient jobManagerFeignClient;

    @Autowired
    TaskConnectionProvider connectionProvider;

    @Autowired
    PublishTaskMessage publisher;

    @Autowired
    SubscribeTaskMessage subscriber;

    /**
     * Runs once before the tests of this class. The password is read from the file named by
     * CERT_PASS_PATH, or from the default path, and stripped of surrounding whitespace; if that
     * file is missing, every test here fails.
     */
    @BeforeAll
    static void keyStorePassword() throws Exception {
        String certPassPath = System.getenv().getOrDefault("CERT_PASS_PATH", "/scaleout/creds/certpass");
        System.setProperty("server.ssl.key-store-password", Files.readString(Path.of(certPassPath)).strip());
    }

    private TaskManagerClient client() throws Exception {
        TaskManagerClient client = connectionProvider.getTaskManagerClient();
        String jobTopic = client.getJobManagerSettings().getJobTopicName();
        if (!followingUpdates) {
            followingUpdates = true;
            // Creates the subscription and then binds it to the update-task routing key. Each
            // payload is read as a Task JSON document and queued.
            client.getVasaSubscription().create(jobTopic, "tmtest-updates");
            ObjectMapper mapper = new ObjectMapper();
            client.getVasaSubscription().subscribe(jobTopic, "tmtest-updates",
                    client.getJobManagerSettings().getUpdateTaskRoutingKey(),
                    (id, payload) -> UPDATES.add(mapper.readValue(payload.getContent(), Task.class)));
        }
        return client;
    }

    private void jobIs(long jobId, JobStatus status) {
        Job job = new Job();
        job.setId(jobId);
        job.setJobStatus(status);
        // Stubs the lookup for this job ID only, whatever the other arguments are, and answers
        // with a 200 response carrying the given status. The cancelled-job test relies on the
        // publish path seeing this status.
        when(jobManagerFeignClient.getJob(any(), eq(jobId), anyBoolean())).thenReturn(ResponseEntity.ok(job));
    }

    /**
     * Declares the queue on the client first, then registers the callback for the routing key
     * through the subscriber.
     */
    private void subscribe(TaskManagerClient client, String queue, String routingKey, DeliveryCallback callback) throws Exception {
        client.queueSubscribe(queue);
        TaskCallback taskCallback = new TaskCallback();
        taskCallback.setQueueName(queue);
        taskCallback.setRoutingKey(routingKey);
        taskCallback.setDeliveryCallback(callback);
        subscriber.subscribe(taskCallback, client);
    }

    /**
     * The same Task object handed to publish is returned, so a task ID assigned during publishing
     * is visible to the caller. updatesOf calls equals on that ID, so it must not be null.
     */
    private Task publish(TaskManagerClient client, String jobId, String routingKey) throws Exception {
        Task task = new Task();
        task.setJobId(jobId);
        task.setName("test task");
        task.setContent(Map.of("size", 10));
        TaskMessage message = new TaskMessage();
        message.setTask(task);
        message.setRoutingKey(routingKey);
        publisher.publish(message, client);
        return task;
    }

    /** The statuses published for the task; updates may arrive in any order. */
    private Set<Status> updatesOf(String taskId, int count) throws InterruptedException {
        // Polls in one-second slices until count matching updates have been seen or 20 seconds
        // have passed in total. Updates of other tasks are taken off the queue and dropped.
        // Results go into a set, so a repeated status still counts towards count. For example,
        // with count 2, RUNNING then COMPLETED yields {RUNNING, COMPLETED}, while two RUNNING
        // updates yield only {RUNNING}.
        Set<Status> statuses = EnumSet.noneOf(Status.class);
        int seen = 0;
        long end = System.currentTimeMillis() + 20000;
        while (seen < count && System.currentTimeMillis() < end) {
            Task update = UPDATES.poll(1, TimeUnit.SECONDS);
            if (update != null && taskId.equals(update.getTaskId())) {
                statuses.add(update.getTaskStatus());
                seen++;
            }
        }
        return statuses;
    }

    @Test
    void publishedTaskReachesItsCallbackAndItsStatusIsPublished() throws Exception {
        TaskManagerClient client = client();
        jobIs(7L, JobStatus.RUNNING);
        CompletableFuture<Task> received = new CompletableFuture<>();
        // The callback hands the delivered task to the test and reports the task as COMPLETED.
        subscribe(client, "tmtest-run", "tm.test.run", task -> {
            received.complete(task);
            TaskResponse response = new TaskResponse();
            response.setStatus(Status.COMPLETED);
            return response;
        });

        Task sent = publish(client, "7", "tm.test.run");

        // Waits at most 20 seconds; if the callback never runs, get throws TimeoutException.
        Task got = received.get(20, TimeUnit.SECONDS);
        assertEquals(sent.getTaskId(), got.getTaskId());
        assertEquals(Map.of("size", 10), got.getContent());
        // Comparing a set allows the two updates to arrive in either order.
        assertEquals(EnumSet.of(Status.RUNNING, Status.COMPLETED), updatesOf(sent.getTaskId(), 2));
    }

    @Test
    void failingCallbackReportsTheTaskFailed() throws Exception {
        TaskManagerClient client = client();
        jobIs(8L, JobStatus.RUNNING);
        subscribe(client, "tmtest-fail", "tm.test.fail", task -> {
            // A callback that throws is expected to produce FAILED after RUNNING.
            throw new IllegalStateException("no space left");
        });

        Task sent = publish(client, "8", "tm.test.fail");

        assertEquals(EnumSet.of(Status.RUNNING, Status.FAILED), updatesOf(sent.getTaskId(), 2));
    }

    @Test
    void taskOfACancelledJobIsNotPublished() throws Exception {
        TaskManagerClient client = client();
        jobIs(9L, JobStatus.CANCELLED);

        // Job 9 is cancelled, so publish must throw before anything is sent.
        assertThrows(IllegalStateException.class, () -> publish(client, "9", "tm.test.run"));
    }
}
