/*
 * Base for managers facing the VMware side, with an injected Converter for subclasses and a
 * StorageClientService. requireNonNull turns a null argument or an empty collection into a
 * StorageFaultException that carries the argument name and the message's numeric error code.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.persistence.exposed.Converter;
import com.soltevo.vasa.vvol.util.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class VMWareFacingManager {
	@Autowired
	protected Converter converter;
	@Autowired
	private StorageClientService storageClientService;

	protected void requireNonNull(final Object obj, final String name) throws StorageFaultException {
		if (obj == null) {
			throw ErrorMapper.newStorageFaultException(Messages.get("public.server.null.not.acceptable", name),
					Messages.getErrorCode("public.server.null.not.acceptable").longValue());
		}
		// An empty collection is treated like null, so a list of size 0 fails with the same
		// message and code.
		if (obj instanceof Collection) {
			if (((Collection) obj).size() == 0) {
				throw ErrorMapper.newStorageFaultException(Messages.get("public.server.null.not.acceptable", name),
						Messages.getErrorCode("public.server.null.not.acceptable").longValue());
			}
		}
	}

	public static Collection<Lun> removeFunctionalDuplicates(final List<Lun> incoming) {
		return null;
	}

	public boolean isFunctionalDuplicate(final Lun bean) {
		return false;
	}

	protected List<Lun> getRegularLuns() {
		Set<Lun> temp = null;
		Set<Lun> retVal = new HashSet<Lun>();
		for (Lun curr : temp) {
			if (!curr.getLunMap().isEmpty()) {
				retVal.add(curr);
			}
		}
		return new ArrayList<Lun>(retVal);
	}

}
