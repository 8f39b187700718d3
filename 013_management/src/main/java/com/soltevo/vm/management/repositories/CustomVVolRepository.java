/*
 * Declares custom VVol queries that sit beside the name-derived finders of VvolRepository: lookups
 * by parameter map or bound host, bound-handle counts per protocol endpoint, a size update, a
 * timestamped save and a cleanup of uncommitted snapshots.
 */
package com.soltevo.vm.management.repositories;

import com.soltevo.vm.management.model.ProtocolEndpoint;
import com.soltevo.vm.management.model.VVolCollection;

import java.util.List;
import java.util.Map;

public interface CustomVVolRepository {

	List<VVolCollection> findByQueryParams(Map<String, Object> params) throws Exception;

	List<VVolCollection> findAllByHostUuidInBoundHandle(String hostUuid) throws Exception;

	Map<String, Long> findCountBoundHandleToPe(List<ProtocolEndpoint> possiblePEs) throws Exception;

	public boolean updateSize(String vvolUuuid, Long size);

	VVolCollection saveVVol(VVolCollection vvolCollection);
	
	void deleteUncommitedVVolSnapshots();

}
