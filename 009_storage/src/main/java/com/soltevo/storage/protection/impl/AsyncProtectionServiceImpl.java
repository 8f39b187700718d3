/*
 * Carries out create and delete requests for asynchronous SnapMirror relationships. Each operation
 * first calls dbResourceFetcher.getSvm for the SVM in the request, and an exception there is
 * logged and rethrown to the caller. The relationship work itself goes through SnapmirrorUtil and
 * SnapmirrorService inside an inner try. Failures there are not thrown but stored as an Error on
 * the request object, so callers must inspect the request after the call to detect them. Results
 * such as the new relationship UUID and state are likewise written back onto the request.
 */
package com.soltevo.storage.protection.impl;

import com.soltevo.storage.model.protection.CreateReplication;
import com.soltevo.storage.model.protection.DeleteReplication;
import com.soltevo.storage.model.protection.SnapMirrorStateEnum;
import com.soltevo.storage.ontap.model.SnapmirrorRelationship;
import com.soltevo.storage.protection.service.ProtectionService;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.SnapmirrorUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("asyncProtectionServiceImpl")
public class AsyncProtectionServiceImpl implements ProtectionService {

	private static final Logger logger = LogManager.getLogger(AsyncProtectionServiceImpl.class);
	@Autowired
	DBResourceFetcher dbResourceFetcher;

	@Autowired
	private SnapmirrorService snapmirrorService; 

	@Autowired
	private SnapmirrorUtil snapmirrorUtil;

	@Override
	public void deleteReplication(DeleteReplication deleteReplicationRequest) {
		logger.info("AsyncProtectionServiceImpl: deleteReplication: service layer starts");
		logger.debug("AsyncProtectionServiceImpl: delete replication request: {}", deleteReplicationRequest.toString());

		try {
			// Only the exceptions of this call matter here: its return value is discarded, and a
			// failure skips the delete entirely.
			dbResourceFetcher.getSvm(deleteReplicationRequest.getSvmUUID());
			try {
				logger.info(
						"AsyncProtectionServiceImpl: deleteReplication deleting the async sm relationship with source_info_onlyu flag, Rel UUID: {}",
						deleteReplicationRequest.getRelationshipUUID());
				/**set params which will be passed as query param in sm delete api call */
				Map<String,Object> params = new HashMap<>();

				// The four request flags become the query parameters sent with the SnapMirror
				// delete call; this result replaces the empty map built above.
				params = snapmirrorUtil.getParamsMap(deleteReplicationRequest.getDestinationOnly(),
						deleteReplicationRequest.getSourceOnly(), deleteReplicationRequest.getSourceInfoOnly(),
						deleteReplicationRequest.getDeleteLunMapsInDestination());

				snapmirrorService.deleteSnapmirrorRelationship(deleteReplicationRequest.getRelationshipUUID(),
						deleteReplicationRequest.getSvmUUID(), params);
			} catch (Exception e) {
				logger.error(
						"AsyncProtectionServiceImpl: deleteReplication error occurred while deleting AFD relationship, reluuid: {}, err: {}",
						deleteReplicationRequest.getRelationshipUUID(), e.getMessage());
				// The message is recorded on the request instead of rethrown, so the outer catch
				// is skipped and the caller sees a normal return.
				com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
				error.setMessage(e.getMessage());
				deleteReplicationRequest.setError(error);
			}
		} catch (Exception e) {
			logger.error(
					"AsyncProtectionServiceImpl: deleteReplication Error occurred while deleting the replication for Async relationship, err: {}",
					e.getMessage());
			throw e;
		}
		logger.info("AsyncProtectionServiceImpl: deleteReplication service layer ends");
	}

	@Override
	public void createReplication(CreateReplication createReplicationRequest) throws Exception {
		logger.info("AsyncProtectionServiceImpl: createReplication service layer starts");
		logger.debug("AsyncProtectionServiceImpl: createReplication create replication request: {}",
				createReplicationRequest.toString());

		try {
			dbResourceFetcher.getSvm(createReplicationRequest.getSourceSvm().getUuid());
			try {
				logger.debug(
						"AsyncProtectionServiceImpl: createReplication: creating the Async SM Relationship for CG: {}",
						createReplicationRequest.getSourceConsistencyGroup().getName());
				// The relationship is requested with the SNAPMIRRORED state.
				SnapmirrorRelationship snapmirrorRelationshipResponse = snapmirrorUtil
						.createSnapmirrorRelationship(createReplicationRequest, SnapMirrorStateEnum.SNAPMIRRORED);

				// The UUID and the state are copied independently, so a response carrying only one
				// of them still updates that field; a null response leaves both unchanged.
				if (snapmirrorRelationshipResponse != null
						&& snapmirrorRelationshipResponse.getUuid() != null) {
					createReplicationRequest
					.setRelationshipUUID(snapmirrorRelationshipResponse.getUuid().toString());
				}
				if (snapmirrorRelationshipResponse != null
						&& snapmirrorRelationshipResponse.getState() != null) {
					// The response state is converted through its string form by
					// SnapMirrorStateEnum.fromValue.
					createReplicationRequest.setState(
							SnapMirrorStateEnum.fromValue(snapmirrorRelationshipResponse.getState().toString()));
				}
			} catch (Exception err) {
				// As in deleteReplication, this failure is kept on the request as an Error and the
				// method returns normally.
				logger.error(
						"AsyncProtectionServiceImpl: createReplication: error occurred while creating Async relationship for CG: {}, err: {}",
						createReplicationRequest.getSourceConsistencyGroup().getName(), err.getMessage());
				com.soltevo.storage.model.Error error = new com.soltevo.storage.model.Error();
				error.setMessage(err.getMessage());
				createReplicationRequest.setError(error);
			}
		}catch(Exception e) {
			logger.error("AsyncProtectionServiceImpl: Error occurred while creating the replication for Async relationship, err: {}",e.getMessage());
			throw e;
		}
		logger.info("AsyncProtectionServiceImpl: createReplication service layer ends");
	}
}
