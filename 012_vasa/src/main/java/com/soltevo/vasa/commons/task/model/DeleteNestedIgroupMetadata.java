/*
 * Names an SVM, a parent igroup and its child igroup UUIDs. Lombok supplies getters, setters and a
 * no-argument constructor.
 */
package com.soltevo.vasa.commons.task.model;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@RequiredArgsConstructor
public class DeleteNestedIgroupMetadata {
    List<String> childIgroupUuids;

    String svmUuid;

    String parentIgroupUuid;
}
