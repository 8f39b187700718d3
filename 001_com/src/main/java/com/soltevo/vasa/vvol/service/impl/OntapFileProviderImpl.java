/*
 * Registers a Spring component named OntapFileProvider that takes the FileProvider role on top of
 * BaseFileProvider. Both query methods ignore their arguments and return null instead of a list,
 * so callers picking this bean must handle a null result.
 */
package com.soltevo.vasa.vvol.service.impl;

import com.soltevo.vasa.vvol.data.StorageFileSystemBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.service.FileProvider;

import java.util.List;

import org.springframework.stereotype.Component;

@Component ("OntapFileProvider")
public class OntapFileProviderImpl extends BaseFileProvider implements FileProvider {


	@Override
	public List<String> queryUniqueIdentifiersForFileSystems(String fsUniqueId)
			throws NotImplementedException, InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException {
		return null;
	}

	@Override
	public List<StorageFileSystemBean> queryStorageFileSystems(List<String> fsUniqueIds)
			throws NotImplementedException, InvalidSessionException, InvalidArgumentException, StorageFaultException {
		return null;
	}

}
