package com.soltevo.compliance;

import static org.assertj.core.api.Assertions.assertThat;

import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.ComplianceAlarms;
import com.soltevo.compliance.repository.ComplianceAlarmsRepository;
import com.soltevo.compliance.task.manager.TaskManagerProperty;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The queue handlers: threshold alarms after an SVM discovery, and the alarm processor's AddAlarmTask. */
class ComplianceQueueTest extends TestHosts {

	/**
	 * Fresh random ids per test instance. JUnit creates one instance per test method by default,
	 * so each test's stored records and REPLIES keys differ from the others'.
	 */
	final String svm = UUID.randomUUID().toString();
	final String cluster = UUID.randomUUID().toString();
	final String container = UUID.randomUUID().toString();
	final String volume = UUID.randomUUID().toString();
	final String aggregate = UUID.randomUUID().toString();
	final String vcenter = UUID.randomUUID().toString();

	@Autowired
	PublishTaskMessage publisher;

	@Autowired
	SubscribeTaskMessage subscriber;

	@Autowired
	TaskConnectionProvider connection;

	/**
	 * Supplies the routing key names each test publishes on or captures from.
	 */
	@Autowired
	TaskManagerProperty keys;

	/**
	 * The repository the tests read to see which alarms the handlers stored.
	 */
	@Autowired
	ComplianceAlarmsRepository alarms;

	/**
	 * Stages replies for the SVM with its cluster, for the datastore (the container) holding the
	 * volume, for the volume with its aggregate and used percentage, and for the cluster's
	 * aggregates. Calling it again overwrites the same keys, which is how tests change usage
	 * between publishes; storage(95, 50), for example, sets the volume to 95% used and the
	 * aggregate to 50%.
	 */
	private void storage(double volumeUsed, double aggregateUsed) {
		REPLIES.put("/api/v1/storage/svms/" + svm, Map.of("uuid", svm, "name", "svm1", "clusterUuid", cluster));
		REPLIES.put("/api/v1/datastores?storage_array_uuid=" + svm, Map.of("records", List.of(Map.of("uuid", container,
				"name", "ds1", "protocol", "nfs", "storageArrayUuid", svm, "vcenterGuid", vcenter, "volumeUuids", List.of(volume)))));
		REPLIES.put("/api/v1/storage/svms/" + svm + "/volumes?uuid=" + volume, Map.of("records", List.of(Map.of("uuid", volume,
				"name", "vol1", "aggr", Map.of("uuid", aggregate), "capacity", Map.of("percentageUsed", volumeUsed)))));
		REPLIES.put("/api/v1/storage/clusters/" + cluster + "/aggregates", Map.of("records", List.of(Map.of("uuid", aggregate,
				"name", "aggr1", "capacity", Map.of("percentageUsed", aggregateUsed)))));
	}

	/**
	 * Wraps content in a non-async task with a fresh correlation id and sends it on routingKey
	 * through the task manager client. The content is carried as given, whether a map, a list or a
	 * bare string.
	 */
	private void publish(String routingKey, Object content) throws Exception {
		Task task = new Task();
		task.setJobId("1");
		task.setCorrelationId(UUID.randomUUID().toString());
		task.setName("test task");
		task.setIsAsync(false);
		task.setContent(content);
		TaskMessage message = new TaskMessage();
		message.setTask(task);
		message.setRoutingKey(routingKey);
		publisher.publish(message, connection.getTaskManagerClient());
	}

	/**
	 * Polls value every 100 ms until done accepts it, for at most 100 retries (about 10 s). It
	 * returns the last value even if done never held, so the caller's assertion reports the
	 * failure.
	 */
	private static <T> T await(Supplier<T> value, java.util.function.Predicate<T> done) throws InterruptedException {
		T last = value.get();
		for (int i = 0; i < 100 && !done.test(last); i++) {
			Thread.sleep(100);
			last = value.get();
		}
		return last;
	}

	/**
	 * Scans every stored alarm and keeps the first one for this test's container with cause
	 * THRESHOLD.
	 */
	private Optional<ComplianceAlarms> thresholdAlarm() {
		return alarms.findAll().stream()
				.filter(a -> container.equals(a.getContainerId()) && a.getCauseType() == CauseTypeEnum.THRESHOLD).findFirst();
	}

	@Test
	void svmCompleteRaisesAndClearsThresholdAlarm() throws Exception {
		// 95% volume use is expected to raise a RED threshold alarm.
		storage(95, 50);
		// The discovery payload carries the SVM uuid inside a list under svmUUID.
		publish(keys.getSvm_complete_routing_key(), Map.of("svmUUID", List.of(svm)));
		Optional<ComplianceAlarms> raised = await(this::thresholdAlarm, Optional::isPresent);
		assertThat(raised).get().extracting(ComplianceAlarms::getCategory).isEqualTo(AlarmStatusEnumeration.RED);

		// Re-staging at 10% under the same keys and publishing again must remove the alarm, so
		// await waits for empty.
		storage(10, 10);
		publish(keys.getSvm_complete_routing_key(), Map.of("svmUUID", List.of(svm)));
		assertThat(await(this::thresholdAlarm, Optional::isEmpty)).isEmpty();
	}

	@Test
	void svmCompleteClearsThresholdAlarmWhenClusterHasNoAggregates() throws Exception {
		String aggregates = "/api/v1/storage/clusters/" + cluster + "/aggregates";
		storage(95, 50);
		// Replaces the staged aggregate with an empty list, so both raising and clearing are
		// checked with no aggregate to look up.
		REPLIES.put(aggregates, Map.of("records", List.of()));
		publish(keys.getSvm_complete_routing_key(), Map.of("svmUUID", List.of(svm)));
		assertThat(await(this::thresholdAlarm, Optional::isPresent)).isPresent();

		storage(10, 10);
		// storage() restores the aggregate record, so the empty list is staged again before the
		// second publish.
		REPLIES.put(aggregates, Map.of("records", List.of()));
		publish(keys.getSvm_complete_routing_key(), Map.of("svmUUID", List.of(svm)));
		assertThat(await(this::thresholdAlarm, Optional::isEmpty)).isEmpty();
	}

	/** Tasks published on the routing key, as a consumer of another part receives them. */
	private BlockingQueue<Task> capture(String routingKey) throws Exception {
		BlockingQueue<Task> published = new LinkedBlockingQueue<>();
		// A unique queue name per call, so captures from different tests never share a queue.
		String queue = "test." + UUID.randomUUID();
		connection.getTaskManagerClient().queueSubscribe(queue);
		TaskCallback callback = new TaskCallback();
		callback.setQueueName(queue);
		callback.setQueueType(QueueType.NORMAL);
		callback.setRoutingKey(routingKey);
		// Each delivered task is queued for the test to poll and is answered as COMPLETED.
		callback.setDeliveryCallback(task -> {
			published.add(task);
			TaskResponse response = new TaskResponse();
			response.setStatus(Status.COMPLETED);
			return response;
		});
		// The subscription must exist before the handler publishes, which is why tests call
		// capture first.
		subscriber.subscribe(callback, connection.getTaskManagerClient());
		return published;
	}

	@Test
	void svmAlarmProcessorPublishesTheContainerAlarm() throws Exception {
		// The capture is set up before any publish so the outgoing alarm task cannot be missed.
		BlockingQueue<Task> published = capture(keys.getAddalarms_data_routing_key());

		storage(95, 50);
		publish(keys.getSvm_complete_routing_key(), Map.of("svmUUID", List.of(svm)));
		// The threshold alarm must be stored before the processor is asked to publish it; await's
		// return value is not used here.
		await(this::thresholdAlarm, Optional::isPresent);
		// This routing key takes the bare SVM uuid string as content, not a map.
		publish(keys.getSvm_alarm_processor_routing_key(), svm);

		// Waits up to 20 s; null means nothing arrived on the captured key.
		Task task = published.poll(20, TimeUnit.SECONDS);
		assertThat(task).isNotNull();
		Map<?, ?> alarm = (Map<?, ?>) task.getContent();
		// Checks the content's text form, not its structure, so any map layout holding these
		// values passes.
		assertThat(alarm.toString()).contains(container, vcenter, "RED", "STORAGECONTAINER");
	}

	@Test
	void volumeDeleteRaisesAvailabilityAlarm() throws Exception {
		storage(10, 10);
		// Volume delete takes a list of volume maps, each with the volume uuid and its owning
		// svmUuid.
		publish(keys.getVolume_delete_routing_key(), List.of(Map.of("uuid", volume, "svmUuid", svm)));
		// Waits for an AVAILABILITY alarm on the container, whose entity should be the deleted
		// volume.
		Optional<ComplianceAlarms> alarm = await(() -> alarms.findAll().stream().filter(a -> container.equals(a.getContainerId())
				&& a.getCauseType() == CauseTypeEnum.AVAILABILITY).findFirst(), Optional::isPresent);
		assertThat(alarm).get().extracting(ComplianceAlarms::getEntityUuid).isEqualTo(volume);
		assertThat(alarm.get().getCategory()).isEqualTo(AlarmStatusEnumeration.RED);
	}

	/**
	 * Like thresholdAlarm, but for cause STATE.
	 */
	private Optional<ComplianceAlarms> svmStateAlarm() {
		return alarms.findAll().stream().filter(a -> container.equals(a.getContainerId())
				&& a.getCauseType() == CauseTypeEnum.STATE).findFirst();
	}

	/**
	 * Stages the vCenter association listing that ties this test's vCenter to the SVM by name and
	 * uuid.
	 */
	private void mappedToVcenter() {
		REPLIES.put("/api/v1/vcenters/storage-array-all-associations", Map.of("records", List.of(
				Map.of("vcguid", vcenter, "storage_arrays", List.of(Map.of("name", "svm1", "ontapSvmUuid", svm))))));
	}

	@Test
	void svmStateChangeRaisesStateAlarmAndPublishesUpdateEvent() throws Exception {
		// The event capture is set before publishing; the SVM's move to stopped should yield a
		// state alarm on the SVM and an UPDATE event naming the vCenter and SVM.
		BlockingQueue<Task> events = capture(keys.getAddevents_data_routing_key());
		storage(10, 10);
		mappedToVcenter();
		publish(keys.getSvm_update_routing_key(), Map.of("uuid", svm, "state", "stopped"));

		assertThat(await(this::svmStateAlarm, Optional::isPresent)).get()
				.extracting(ComplianceAlarms::getEntityUuid).isEqualTo(svm);
		Task event = events.poll(20, TimeUnit.SECONDS);
		assertThat(event).isNotNull();
		assertThat(event.getContent().toString()).contains(vcenter, svm, "UPDATE");
	}

	@Test
	void unreachableSvmRaisesStateAlarm() throws Exception {
		storage(10, 10);
		// Here uuid is the SVM itself; the next test passes the cluster uuid instead, with the SVM
		// listed in svmUUID.
		publish(keys.getSvm_not_reachable_key(), Map.of("uuid", svm, "svmUUID", List.of(svm)));
		assertThat(await(this::svmStateAlarm, Optional::isPresent)).get()
				.extracting(ComplianceAlarms::getCategory).isEqualTo(AlarmStatusEnumeration.RED);
	}

	@Test
	void unreachableSvmAlarmIsClearedWhenTheSvmRunsAgain() throws Exception {
		storage(10, 10);
		// uuid carries the cluster while svmUUID names the SVM; the later update to state running
		// must clear the alarm.
		publish(keys.getSvm_not_reachable_key(), Map.of("uuid", cluster, "svmUUID", List.of(svm)));
		assertThat(await(this::svmStateAlarm, Optional::isPresent)).isPresent();
		publish(keys.getSvm_update_routing_key(), Map.of("uuid", svm, "state", "running"));
		assertThat(await(this::svmStateAlarm, Optional::isEmpty)).isEmpty();
	}

	@Test
	void offlineAggregateRaisesStateAlarmOnContainerOfItsVolumes() throws Exception {
		storage(10, 10);
		// These two replies link the aggregate to the container: the cluster lists this SVM, and
		// the SVM's volumes on that aggregate include this test's volume.
		REPLIES.put("/api/v1/storage/clusters/" + cluster + "/svms", Map.of("records", List.of(Map.of("uuid", svm))));
		REPLIES.put("/api/v1/storage/svms/" + svm + "/volumes?aggr.uuid=" + aggregate, Map.of("records", List.of(Map.of("uuid", volume))));
		// The alarm raised for the offline aggregate names the aggregate as its entity, not the
		// volume.
		publish(keys.getAggregate_update_routing_key(), List.of(Map.of("uuid", aggregate, "clusterUuid", cluster, "state", "offline")));
		assertThat(await(this::svmStateAlarm, Optional::isPresent)).get()
				.extracting(ComplianceAlarms::getEntityUuid).isEqualTo(aggregate);
	}

	@Test
	void svmDeleteWithoutContainersPublishesSvmDeleteAndEvent() throws Exception {
		// One capture for the compliance delete key and one for events, both opened before
		// publishing.
		BlockingQueue<Task> svmDeletes = capture(keys.getCompliance_delete_routing_key());
		BlockingQueue<Task> events = capture(keys.getAddevents_data_routing_key());
		// An empty datastore list gives the SVM no containers; storage() is not called in this
		// test.
		REPLIES.put("/api/v1/datastores?storage_array_uuid=" + svm, Map.of("records", List.of()));
		mappedToVcenter();

		publish(keys.getSvm_delete_routing_key(), Map.of("uuid", svm, "svmUuid", svm));

		Task svmDelete = svmDeletes.poll(20, TimeUnit.SECONDS);
		assertThat(svmDelete).isNotNull();
		// The delete task is recognised by its name rather than its content.
		assertThat(svmDelete.getName()).isEqualTo("COMPLIANCE_SVM_DELETE");
		Task event = events.poll(20, TimeUnit.SECONDS);
		assertThat(event).isNotNull();
		assertThat(event.getContent().toString()).contains(vcenter, svm, "DELETE");
	}
}
