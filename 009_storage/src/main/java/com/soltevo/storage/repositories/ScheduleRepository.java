package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.Schedule;

import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface ScheduleRepository extends MongoRepository<Schedule, UUID> {

    /**
     * @param clusterUUID
     * @return [<scheduleUUID, Schedule>...] that have scope = cluster
     */
    default Map<String, Schedule> findAllClusterScopedSchedules(String clusterUUID) {
        // "Cluster" in any letter case counts; a schedule with null clusterUUID throws.
        return this.findAll().stream()
                .filter(s -> s.getClusterUUID().equals(clusterUUID) && "cluster".equalsIgnoreCase(s.getScope()))
                .collect(Collectors.toMap(Schedule::getUuid, s -> s));
    }

    /**
     * @param svmUUID
     * @return [<scheduleUUID, Schedule>...] that have scope = svm
     */
    default Map<String, Schedule> findAllSvmScopedSchedules(String svmUUID, String clusterUUID) {
        // Null svm is skipped before getUuid; scope is compared case-insensitively, so "SVM" also
        // qualifies.
        return this.findAll().stream()
                .filter(s -> s.getSvm() != null && s.getSvm().getUuid().equals(svmUUID) && "svm".equalsIgnoreCase(s.getScope()) && s.getClusterUUID().equals(clusterUUID))
                .collect(Collectors.toMap(Schedule::getUuid, s -> s));
    }

    /**
     * @param clusteruuid, svmuuid
     * @return [<scheduleUuid, schedule>...] that are either cluster scoped or direct SVM scoped.
     */
    default Map<String, Schedule> findAllSchedulesInDirectSVM(String clusteruuid, String svmuuid) {
        // Scope is not checked: any schedule without an svm is included, plus those whose svm
        // matches svmuuid. Duplicate uuids make toMap throw.
        return this.findAll().stream()
                .filter(s -> s.getClusterUUID().equals(clusteruuid) && (s.getSvm() == null || (s.getSvm() != null && s.getSvm().getUuid().equals(svmuuid))))
                .collect(Collectors.toMap(Schedule::getUuid, s -> s));
    }
}
