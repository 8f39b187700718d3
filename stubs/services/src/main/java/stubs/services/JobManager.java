// Stand-in for the job manager service: jobs and their tasks in memory (REST /api/jobmanager/v2/jobs), following the
// task manager's job topic, and publishing on the VASA topic the routing key a job or task carries when it ends.
package stubs.services;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/jobmanager/v2/jobs")
public class JobManager {

    private static final Logger LOG = LogManager.getLogger(JobManager.class);
    private static final Set<String> TERMINAL = Set.of("Completed", "Failed", "Cancelled", "TimedOut", "Warning");
    private static final Map<String, String> TASK_STATUS = Map.of("NEW", "New", "RUNNING", "Running",
            "QUEUED", "Queued", "COMPLETED", "Completed", "FAILED", "Failed", "CANCELED", "Cancelled",
            "SKIPPED", "Completed", "TIMED_OUT", "TimedOut", "WARNING", "Warning");
    private static final Set<String> INTS = Set.of("percentageComplete", "jobTimeoutMins", "parentJobId");

    private final ObjectMapper json = new ObjectMapper();
    private final Map<Long, ObjectNode> jobs = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> messages = new ConcurrentHashMap<>();
    // ids stay in int range (002 reads job ids as int) and differ between runs
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000 % 1_000_000 * 1000);
    private final AtomicLong taskIds = new AtomicLong();
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2);
    private final TaskConnectionProvider bus;

    @Value("${jobmanager.queue}")
    private String queue;

    @Value("${jobmanager.settle.millis:500}")
    private long settleMillis;

    public JobManager(TaskConnectionProvider bus) {
        this.bus = bus;
    }

    @EventListener(ApplicationReadyEvent.class)
    public void followJobTopic() throws Exception {
        TaskManagerClient client = bus.getTaskManagerClient();
        String topic = client.getJobManagerSettings().getJobTopicName();
        for (String key : List.of(client.getJobManagerSettings().getNewTaskRoutingKey(),
                client.getJobManagerSettings().getUpdateTaskRoutingKey())) {
            String name = queue + "." + key;
            client.getVasaSubscription().create(topic, name);
            client.getVasaSubscription().subscribe(topic, name, key, (id, payload) -> taskMessage(payload));
        }
    }

    @PostMapping
    public synchronized ResponseEntity<ObjectNode> create(@RequestBody ObjectNode job) {
        // a caller may name a job id that is not taken yet (010's mock program posts to job 99)
        long id = job.hasNonNull("id") && !jobs.containsKey(job.get("id").asLong()) ? job.get("id").asLong()
                : ids.incrementAndGet();
        job.put("id", id);
        defaults(job, "jobStatus", "Running");
        defaults(job, "startTime", OffsetDateTime.now().toString());
        if (!job.hasNonNull("percentageComplete")) {
            job.put("percentageComplete", 0);
        }
        set(job, "jobData", job.get("jobData"));
        job.putArray("jobTasks");
        jobs.put(id, job);
        if (job.path("jobTimeoutMins").asInt() > 0) {
            timer.schedule(() -> timeOut(id), job.path("jobTimeoutMins").asInt(), TimeUnit.MINUTES);
        }
        return ResponseEntity.status(HttpStatus.CREATED).body(job.deepCopy());
    }

    @GetMapping("/{id}")
    public synchronized ResponseEntity<ObjectNode> get(@PathVariable long id,
            @RequestParam(required = false) Boolean includeSubJobs,
            @RequestParam(required = false) Boolean includeSubJobsAndTasks) {
        ObjectNode job = jobs.get(id);
        if (job == null) {
            return ResponseEntity.notFound().build();
        }
        ObjectNode view = job.deepCopy();
        if (Boolean.TRUE.equals(includeSubJobs) || Boolean.TRUE.equals(includeSubJobsAndTasks)) {
            view.set("subJobs", json.valueToTree(subJobs(id)));
        }
        return ResponseEntity.ok(view);
    }

    @GetMapping
    public synchronized Map<String, Object> query(@RequestParam Map<String, String> params) {
        List<ObjectNode> found = jobs.values().stream().filter(matching(params)).map(ObjectNode::deepCopy)
                .collect(Collectors.toList());
        return Map.of("totalCount", found.size(), "results", found, "numRecords", found.size(), "records", found);
    }

    @GetMapping("/count")
    public synchronized long count(@RequestParam Map<String, String> params) {
        return jobs.values().stream().filter(matching(params)).count();
    }

    @PatchMapping("/{id}")
    public synchronized ResponseEntity<Void> patch(@PathVariable long id, @RequestBody ArrayNode operations) {
        ObjectNode job = jobs.get(id);
        if (job == null) {
            return ResponseEntity.notFound().build();
        }
        String before = job.path("jobStatus").asText();
        apply(job, operations);
        if (!TERMINAL.contains(before) && TERMINAL.contains(job.path("jobStatus").asText())) {
            ended(job);
        } else {
            settle(job);
        }
        return ResponseEntity.ok().build();
    }

    @PostMapping("/{id}/tasks")
    public synchronized ResponseEntity<ObjectNode> createTask(@PathVariable long id, @RequestBody ObjectNode task) {
        ObjectNode job = jobs.get(id);
        if (job == null) {
            return ResponseEntity.notFound().build();
        }
        task.put("id", taskIds.incrementAndGet());
        defaults(task, "status", "Running");
        ((ArrayNode) job.get("jobTasks")).add(task);
        taskChanged(job, task, null);
        return ResponseEntity.status(HttpStatus.CREATED).body(task.deepCopy());
    }

    @PatchMapping("/{id}/tasks/{taskId}")
    public synchronized ResponseEntity<ObjectNode> patchTask(@PathVariable long id, @PathVariable long taskId,
            @RequestBody ArrayNode operations) {
        ObjectNode job = jobs.get(id);
        ObjectNode task = job == null ? null : task(job, t -> t.path("id").asLong() == taskId);
        if (task == null) {
            return ResponseEntity.notFound().build();
        }
        String before = task.path("status").asText();
        apply(task, operations);
        taskChanged(job, task, before);
        return ResponseEntity.ok(task.deepCopy());
    }

    // a job of this process's own stand-ins (discovery jobs): Running while the work runs, then Completed or Failed
    public long runJob(String name, Runnable work) {
        long id = create(json.createObjectNode().put("name", name).put("jobStatus", "Running")).getBody().get("id").asLong();
        timer.execute(() -> {
            String status = "Completed";
            try {
                work.run();
            } catch (RuntimeException e) {
                LOG.error("job manager: job " + name + " failed", e);
                status = "Failed";
            }
            synchronized (this) {
                jobs.get(id).put("jobStatus", status);
                ended(jobs.get(id));
            }
        });
        return id;
    }

    // a service stand-in takes the tasks published on a routing key (queue of the same name): runs its work on the
    // task's content, then reports the task Completed, or Failed with the error, as 010's task listener would
    public void serve(String key, java.util.function.Consumer<JsonNode> work) throws Exception {
        TaskManagerClient client = bus.getTaskManagerClient();
        client.queueSubscribe(key);
        client.getVasaSubscription().subscribe(client.getVasaTopicSettings().getVasaTopicName(), key, key, (id, payload) -> {
            ObjectNode message = (ObjectNode) json.readTree(payload.getContent());
            try {
                work.accept(message.path("content"));
                message.put("task_status", "COMPLETED");
            } catch (RuntimeException e) {
                LOG.error("stand-in task on " + key + " failed", e);
                message.put("task_status", "FAILED").put("error_message", String.valueOf(e.getMessage()));
            }
            Payload done = new Payload();
            done.setContent(json.writeValueAsBytes(message));
            taskMessage(done);
        });
    }

    // a 010 Task (snake_case JSON) from the job topic: registers the task in its job, or updates its status
    private synchronized void taskMessage(Payload payload) {
        try {
            ObjectNode message = (ObjectNode) json.readTree(payload.getContent());
            String uuid = message.path("task_id").asText(null);
            ObjectNode job = jobs.get(Long.parseLong(message.path("job_id").asText()));
            if (job == null || uuid == null || TERMINAL.contains(job.path("jobStatus").asText())) {
                return;
            }
            ObjectNode task = task(job, t -> uuid.equals(t.path("taskId").asText()));
            String before = null;
            if (task == null) {
                task = ((ArrayNode) job.get("jobTasks")).addObject().put("id", taskIds.incrementAndGet())
                        .put("taskId", uuid);
                int timeout = message.path("timeout").asInt();
                if (timeout > 0) {
                    ObjectNode timed = task;
                    timer.schedule(() -> taskTimeOut(job, timed), timeout, TimeUnit.MINUTES);
                }
            } else {
                before = task.path("status").asText();
                if (TERMINAL.contains(before) || message.path("task_status").asText().equals("NEW")) {
                    return;
                }
            }
            messages.put(uuid, message);
            task.put("name", message.path("name").asText(null));
            task.put("status", TASK_STATUS.getOrDefault(message.path("task_status").asText(), "New"));
            task.put("percentageComplete", message.path("percentage_complete").asInt());
            if (message.hasNonNull("error_message")) {
                task.put("error", message.get("error_message").asText());
                task.put("errorCode", message.path("error_code").asText(null));
            }
            taskChanged(job, task, before);
        } catch (Exception e) {
            LOG.error("job manager: unreadable task message", e);
        }
    }

    private synchronized void taskTimeOut(ObjectNode job, ObjectNode task) {
        String before = task.path("status").asText();
        if (!TERMINAL.contains(before) && !TERMINAL.contains(job.path("jobStatus").asText())) {
            task.put("status", "TimedOut");
            taskChanged(job, task, before);
        }
    }

    private synchronized void timeOut(long id) {
        ObjectNode job = jobs.get(id);
        if (!TERMINAL.contains(job.path("jobStatus").asText())) {
            job.put("jobStatus", "TimedOut");
            ended(job);
        }
    }

    // a task that fails, is cancelled or times out is posted to its own routing key (content: the task); then its job
    private void taskChanged(ObjectNode job, ObjectNode task, String before) {
        String status = task.path("status").asText();
        ObjectNode message = messages.get(task.path("taskId").asText());
        if (message != null && !status.equals(before) && TERMINAL.contains(status)) {
            message.put("task_status", status.equals("Cancelled") ? "CANCELED" : status.equals("TimedOut")
                    ? "TIMED_OUT" : status.toUpperCase());
            String key = message.path(status.equals("Failed") ? "failed_routing_key"
                    : status.equals("Cancelled") ? "cancelled_routing_key" : "timedout_routing_key").asText(null);
            if (!status.equals("Completed") && !status.equals("Warning") && key != null) {
                publish(key, job, task.path("name").asText() + " " + status, json.convertValue(message, Map.class),
                        metadata(message));
            }
        }
        settle(job);
    }

    // an auto-complete (or cancelling) job ends once all its tasks and sub-jobs have ended and stayed so a moment
    private void settle(ObjectNode job) {
        boolean cancelling = job.path("jobStatus").asText().equals("Cancelling");
        List<String> parts = parts(job);
        if (TERMINAL.contains(job.path("jobStatus").asText()) || !cancelling
                && (!job.path("jobAutoComplete").asBoolean() || parts.isEmpty())) {
            return;
        }
        long done = parts.stream().filter(TERMINAL::contains).count();
        if (done < parts.size()) {
            job.put("percentageComplete", Math.max(job.path("percentageComplete").asInt(), (int) (done * 100 / parts.size())));
            return;
        }
        timer.schedule(() -> finish(job.path("id").asLong(), parts.size()), settleMillis, TimeUnit.MILLISECONDS);
    }

    private synchronized void finish(long id, int expectedParts) {
        ObjectNode job = jobs.get(id);
        List<String> parts = parts(job);
        if (TERMINAL.contains(job.path("jobStatus").asText()) || parts.size() != expectedParts
                || !parts.stream().allMatch(TERMINAL::contains)) {
            return;
        }
        job.put("jobStatus", parts.contains("Failed") ? "Failed" : parts.contains("TimedOut") ? "TimedOut"
                : parts.contains("Cancelled") || job.path("jobStatus").asText().equals("Cancelling") ? "Cancelled"
                : "Completed");
        ended(job);
    }

    // the job has ended: its routing key gets a task whose content is the job (snake_case, job_status as the number
    // of the status in the services' JobStatus, sub_jobs and job_tasks), and its parent job is looked at again
    private void ended(ObjectNode job) {
        String status = job.path("jobStatus").asText();
        job.put("endTime", OffsetDateTime.now().toString());
        if (status.equals("Completed")) {
            job.put("percentageComplete", 100);
        }
        String key = job.path(status.equals("Failed") ? "failedRoutingKey" : status.equals("TimedOut")
                ? "timedoutRoutingKey" : status.equals("Cancelled") ? "cancelledRoutingKey" : "completedRoutingKey")
                .asText(null);
        if (key != null && !key.isEmpty()) {
            Map<String, Object> metadata = null;
            for (JsonNode task : job.get("jobTasks")) {
                ObjectNode message = messages.get(task.path("taskId").asText());
                metadata = message != null && message.has("metadata") ? metadata(message) : metadata;
            }
            publish(key, job, "job " + job.path("id").asText() + " " + status, snake(job), metadata);
        }
        ObjectNode parent = job.hasNonNull("parentJobId") ? jobs.get(job.get("parentJobId").asLong()) : null;
        if (parent != null) {
            settle(parent);
        }
    }

    private void publish(String key, ObjectNode job, String name, Object content, Map<String, Object> metadata) {
        Task task = new Task();
        task.setJobId(job.path("id").asText());
        task.setTaskId(UUID.randomUUID().toString());
        task.setName(name);
        task.setCorrelationId(job.path("correlationId").asText(null));
        task.setTenantId(job.path("tenantId").asText(null));
        task.setTaskStatus(Status.NEW);
        task.setMetadata(metadata);
        task.setContent(content);
        timer.execute(() -> {
            try {
                TaskManagerClient client = bus.getTaskManagerClient();
                Payload payload = new Payload();
                payload.setCorrelationId(task.getCorrelationId());
                payload.setContent(new ObjectMapper().writeValueAsBytes(task));
                client.getVasaTopic().publish(client.getVasaTopicSettings().getVasaTopicName(), key, payload);
                LOG.info("job manager: published {} to {}", name, key);
            } catch (Exception e) {
                LOG.error("job manager: could not publish to " + key, e);
            }
        });
    }

    private Map<String, Object> snake(ObjectNode job) {
        Map<String, Object> out = new HashMap<>();
        job.fields().forEachRemaining(f -> {
            String name = f.getKey().replaceAll("([A-Z])", "_$1").toLowerCase();
            Object value = json.convertValue(f.getValue(), Object.class);
            if (f.getKey().endsWith("Time") && f.getValue().isTextual()) {
                try {
                    value = OffsetDateTime.parse(f.getValue().asText()).toInstant().toEpochMilli();
                } catch (java.time.format.DateTimeParseException e) {
                    value = null;
                }
            }
            out.put(name, value);
        });
        out.put("job_status", String.valueOf(com.soltevo.vasa.commons.job.model.JobStatus
                .valueOf(job.path("jobStatus").asText()).ordinal()));
        out.put("sub_jobs", subJobs(job.path("id").asLong()).stream().map(this::snake).collect(Collectors.toList()));
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> metadata(ObjectNode message) {
        return json.convertValue(message.get("metadata"), Map.class);
    }

    private List<ObjectNode> subJobs(long id) {
        return jobs.values().stream().filter(j -> j.path("parentJobId").asLong(-1) == id).collect(Collectors.toList());
    }

    private List<String> parts(ObjectNode job) {
        List<String> parts = new ArrayList<>();
        job.get("jobTasks").forEach(t -> parts.add(t.path("status").asText()));
        subJobs(job.path("id").asLong()).forEach(j -> parts.add(j.path("jobStatus").asText()));
        return parts;
    }

    private static ObjectNode task(ObjectNode job, Predicate<JsonNode> which) {
        for (JsonNode task : job.get("jobTasks")) {
            if (which.test(task)) {
                return (ObjectNode) task;
            }
        }
        return null;
    }

    // filters of GET /jobs and /jobs/count: each given field matches one of its comma-separated values
    private static Predicate<ObjectNode> matching(Map<String, String> params) {
        Map<String, String> fields = Map.of("jobTypes", "jobType", "jobStatus", "jobStatus", "resourceId",
                "resourceId", "parentJobId", "parentJobId", "storageId", "storageId", "correlationId", "correlationId",
                "resourceType", "resourceType", "id", "id");
        return job -> params.entrySet().stream().filter(p -> fields.containsKey(p.getKey()) && !p.getValue().isEmpty())
                .allMatch(p -> Arrays.asList(p.getValue().split(",")).contains(job.path(fields.get(p.getKey())).asText()));
    }

    // JSON Patch (replace/add/remove of top-level fields); values come as text ("50", "true") and are typed here
    private void apply(ObjectNode target, ArrayNode operations) {
        for (JsonNode op : operations) {
            String field = op.path("path").asText().replaceFirst("^/", "");
            if (op.path("op").asText().equals("remove")) {
                target.remove(field);
            } else {
                set(target, field, op.get("value"));
            }
        }
    }

    private void set(ObjectNode target, String field, JsonNode value) {
        if (value == null || value.isNull()) {
            target.putNull(field);
        } else if (field.equals("jobData")) {
            target.put(field, value.isTextual() ? value.asText() : value.toString());
        } else if (INTS.contains(field)) {
            target.put(field, value.asLong());
        } else if (field.equals("jobAutoComplete")) {
            target.put(field, value.asBoolean());
        } else {
            target.set(field, value);
        }
    }

    private static void defaults(ObjectNode node, String field, String value) {
        if (!node.hasNonNull(field)) {
            node.put(field, value);
        }
    }
}
