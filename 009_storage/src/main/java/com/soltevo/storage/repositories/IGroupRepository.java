/*
 * Repository for IGroup documents with derived finders and two in-memory map builders. Its
 * case-insensitive name-prefix search pairs a JSON regex query with a default method that escapes
 * the prefix.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.IGroup;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface IGroupRepository extends MongoRepository<IGroup, UUID> {

	public IGroup findFirstByuuid(String uuid);

	public IGroup findByUuid(String uuid);

	public IGroup findByNameAndSvmName(String name, String svmName);

	public IGroup findByNameAndSvmUuid(String name, String svmUUID);

	public List<IGroup> findByclusterUuid(String clusteruuid);

	public IGroup findByclusterUuidAndUuid(String clusteruuid, String groupuuid);

    /**
     * Both map builders scan every group in memory. A repeated uuid makes toMap throw, and the SVM
     * variant needs each group's svm to be non-null.
     */
    default Map<String, IGroup> findAllMap(String clusterUUID) {
        return this.findAll().stream()
                .filter(c -> c.getClusterUuid().equals(clusterUUID))
                .collect(Collectors.toMap(IGroup::getUuid, v -> v));
    }
	
    default Map<String, IGroup> findAllMapBySvm(String svmUUID) {
        return this.findAll().stream()
                .filter(c -> c.getSvm().getUuid().equals(svmUUID))
                .collect(Collectors.toMap(IGroup::getUuid, v -> v));
    }
    
    @Override
    void delete(IGroup iGroup);

    /**
     * ?0 is used directly as a regex on name with the i option, and ?1 is the SVM uuid. For
     * literal text, go through findByNamePrefixAndSvmUuid.
     */
    @Query(value = "{ 'name' : { $regex: ?0, $options: 'i' }, 'svm.uuid': ?1 }")
    List<IGroup> findByNameRegexAndSvmUuid(String regexPattern, String svmUuid);

	default List<IGroup> findByNamePrefixAndSvmUuid(String name, String svmUUID) {
        // Pattern.quote wraps the text in \Q...\E so a character such as '.' matches literally,
        // e.g. "lun.1" becomes ^\Qlun.1\E. String.valueOf turns a null name into the text "null".
        String regexPattern = "^" + Pattern.quote(String.valueOf(name));   //starts with regex, name matched literally
        return findByNameRegexAndSvmUuid(regexPattern, svmUUID);
    }


}
