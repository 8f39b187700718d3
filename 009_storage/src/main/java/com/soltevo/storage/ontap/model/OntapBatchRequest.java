/*
 * Generic body that places a list of items of any type under one records key, built from that list
 * by the all-args constructor.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OntapBatchRequest<T> {

    private List<T> records;
}
