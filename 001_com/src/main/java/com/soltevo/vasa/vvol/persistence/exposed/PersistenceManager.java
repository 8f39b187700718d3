/*
 * Spring component offering generic lookup, save, delete and raw-query methods keyed by a bean
 * class. In the code shown, none of the methods reads the injected repository. getAll and
 * getObjectsByIdFreakOnMissing return a new empty list, the other lookups and
 * executeRawNoSQLListStatement return null, and saveObject and delete return at once. Callers must
 * therefore handle both empty and null results.
 */
package com.soltevo.vasa.vvol.persistence.exposed;

import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.persistence.beans.repositories.AtomicStringBeanRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PersistenceManager {

	@Autowired
	AtomicStringBeanRepository atomicStringBean;


	public <T> List<T> getAll(Class<T> class1) {
		List<T> beanList = new ArrayList<>();
		
		return beanList;
	}

	public <T> List<T> getObjectsMatchingCriteria(Class<T> class1, String vvolobjectid, Object value) {
		return null;
	}

  public <T> List<T> getObjectsMatchingCriteria(Class<T> class1, Map<String, Object> symbolMap) {
    return null;
  }
	
	/**
	 * The InvalidArgumentException in the signature is never thrown here. Any ids, including null
	 * or empty, yield the same new empty mutable list.
	 */
	public <T> List<T> getObjectsByIdFreakOnMissing(Class<T> class1, Collection<? extends Serializable> ids) throws InvalidArgumentException {
		List<T> beanList = new ArrayList<>();
		return beanList;
	}

	public <T> T getObjectById(Class<T> class1, Serializable id) {
		return null;
	}
	
	public <T> T getObjectById(Class<T> class1, Collection<Long> ids) {
		return null;
	}

	public <T> List<T> getObjectsById(Class<T> class1, Collection<? extends Serializable> ids) {
		return null;
	}

	public void saveObject(Object... vvolsdkBeans) {
		return;
	}

	public List executeRawNoSQLListStatement(String string) {
		return null;
	}

	public void delete(Object object) {
		return;
	}
}
