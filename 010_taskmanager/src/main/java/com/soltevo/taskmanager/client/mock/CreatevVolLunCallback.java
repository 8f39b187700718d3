/*
 * Handles a delivered task by converting its content to MockContent and logging the metadata
 * vvolId and the content name. It then always answers with a FAILED response that carries an error
 * message, an error code and a newly built MockContent.
 */
package com.soltevo.taskmanager.client.mock;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatevVolLunCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(CreatevVolLunCallback.class);

	private ObjectMapper objectMapper;

	public CreatevVolLunCallback() {
		objectMapper = new ObjectMapper();
	}

	@Override
	public TaskResponse executeTask(Task task) throws IOException {

		Object content = task.getContent();
		MockContent mockContent = objectMapper.convertValue(content, MockContent.class);

		Map<String, Object> metadata = task.getMetadata();

		if (metadata != null) {
			// Objects.toString yields null when the key is absent or mapped to null, so only a
			// present value is parsed. A malformed value throws IllegalArgumentException.
			String vvolUUID = Objects.toString(metadata.get("vvolId"), null);
			if (vvolUUID != null) {
				UUID vvolId = UUID.fromString(vvolUUID);
				logger.info("VVOL Id: {}", vvolId);
			}

		}

		if (mockContent != null) {
			logger.info(mockContent.getName());
		} else {
			logger.error("Invalid content");
		}
		
		MockContent responseContent = new MockContent();
		responseContent.setId(UUID.randomUUID());
		responseContent.setName("Test Lun Create Response");
		responseContent.setSomeValue(23423);

		//send back response to caller
		TaskResponse createLunResponse = new TaskResponse();
		// FAILED is returned whatever the input, so every task handled here ends with these fixed
		// error fields.
		createLunResponse.setStatus(Status.FAILED);
		createLunResponse.setErrorMessage("Test error message");
        createLunResponse.setErrorCode("1122");
		createLunResponse.setContent(responseContent);

		return createLunResponse;
	}
}
