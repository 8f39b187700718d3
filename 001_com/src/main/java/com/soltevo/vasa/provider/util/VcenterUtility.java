/*
 * Translates storage controller ids between a legacy id and a storage UUID for a given vcGuid,
 * using mapping records from a Mongo repository. Both lookups fall back to the thread-local
 * session's vcGuid when none is passed, then query by the vcGuid and id pair. The forward lookup
 * treats a missing record as not found and routes that through the shared exception handler. The
 * reverse lookup treats a missing record as an unmapped id and returns its input unchanged.
 */
package com.soltevo.vasa.provider.util;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.vvol.persistence.beans.SVM_IDMap;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.beans.repositories.SvmIdMapMongoRepository;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("VcenterUtility")
public class VcenterUtility {

	private static final Logger logger = LogManager.getLogger(VcenterUtility.class);

	@Autowired
	SvmIdMapMongoRepository svmIdMapMongoRepository;
	@Autowired
	VasaSessionManager vasaSessionManager;

	@Autowired
	VasaProviderServiceUtil vasaUtil;

	public String getOntapSvmUuid(String vcGuid, String legacyId) throws Exception {

		logger.info("VcenterUtility: getOntapSvmUuid : Started");
		SVM_IDMap svm_IDMap;

		// If there is no session, or its vcGuid is empty, the original null or empty value goes to
		// the query as is.
		if (StringUtils.isEmpty(vcGuid)) {
			logger.debug("VcenterUtility: getOntapSvmUuid : vcGuid Null, Fetching from Session");
			VasaSession vasaSession = vasaSessionManager.getSessionContextFromThreadLocal();
			if (null != vasaSession && StringUtils.isNotEmpty(vasaSession.getVcGuid())) {
				vcGuid = vasaSession.getVcGuid();

			}
		}

		logger.debug("VcenterUtility: getOntapSvmUuid : vcguid: " + vcGuid);
		logger.debug("VcenterUtility: getOntapSvmUuid : legacyId: " + legacyId);
		try {

			svm_IDMap = svmIdMapMongoRepository.findByVcGuidAndStorageControllerLegacyId(vcGuid, legacyId);
			if (null == svm_IDMap) {
				// This exception is caught by the VASAException handler just below, so a missing
				// record always leaves through handleVASAExceptions.
				throw new VASAException(VasaExceptionEnum.NotFound, "Svm Not Found : " + legacyId);
			}
			logger.debug("VcenterUtility: getOntapSvmUuid : svm_IDMap: " + svm_IDMap);

		} catch (VASAException ex) {
			logger.error("VcenterUtility: getOntapSvmUuid: VASaException occured: ", ex);
			// Whatever handleVASAExceptions returns is what the caller sees thrown, not the
			// exception caught here.
			throw vasaUtil.handleVASAExceptions(ex);
		} catch (Exception e) {
			logger.error("VcenterUtility: getOntapSvmUuid: Exception occured: ", e);
			// Any other failure, such as a repository error, is logged and rethrown unchanged.
			throw e;
		}
		logger.info("VcenterUtility: getOntapSvmUuid : End");
		return svm_IDMap.getstorageControllerOntapUuid();
	}

	public String getLegacySvmId(String vcGuid, String ontapUuid) throws Exception {

		logger.info("VcenterUtility: getLegacySvmId : Started");
		SVM_IDMap svm_IDMap;
		// Uses the same session fallback as the forward lookup.
		if (StringUtils.isEmpty(vcGuid)) {
			logger.debug("VcenterUtility: getLegacySvmId : vcGuid Null, Fetching from Session");
			VasaSession vasaSession = vasaSessionManager.getSessionContextFromThreadLocal();
			if (null != vasaSession && StringUtils.isNotEmpty(vasaSession.getVcGuid())) {
				vcGuid = vasaSession.getVcGuid();

			}
		}

		logger.debug("VcenterUtility: getLegacySvmId : vcguid: " + vcGuid);
		logger.debug("VcenterUtility: getLegacySvmId : legacyId: " + ontapUuid);

		try {

			svm_IDMap = svmIdMapMongoRepository.findByVcGuidAndStorageControllerOntapUuid(vcGuid, ontapUuid);
			if (null == svm_IDMap) {
				// With no mapping, the given UUID is treated as already being the id to use and is
				// returned as is.
				logger.debug("VcenterUtility: getLegacySvmId : No svm_IDMap found, Its non migration case, returning ontap id : " + ontapUuid);
				logger.info("VcenterUtility: getLegacySvmId : End");
				return ontapUuid;
			}
			logger.debug("VcenterUtility: getLegacySvmId : svm_IDMap: " + svm_IDMap);

		} catch (Exception e) {
			logger.error("VcenterUtility: getLegacySvmId: Exception occured: ", e);
			throw e;
		}
		logger.info("VcenterUtility: getLegacySvmId : End");
		// A mapping was found, so the record's legacy id replaces the UUID that was passed in.
		return svm_IDMap.getstorageControllerLegacyId();
	}

}
