/*
 * Publishes the total number of stored vVol records as a Micrometer gauge. The gauge is registered
 * once in the constructor and read through getVvolCount each time the registry samples it.
 */
package com.soltevo.vm.management.service.impl;

import com.soltevo.vm.management.repositories.VvolRepository;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VMMetricsVvolCountService  {


    @Autowired
    VvolRepository vvolRepository;

    private final MeterRegistry meterRegistry;

    /**
     * The registry is constructor-injected so the gauge can be registered here. The repository is
     * field-injected later, but the supplier only uses it when the gauge is read.
     */
    public VMMetricsVvolCountService(MeterRegistry meterRegistry) {
        this.meterRegistry = meterRegistry;
        Gauge.builder("netapp_vp_vvol_count",()-> getVvolCount())
            .description("vvols object count")
            .register(meterRegistry);
    }

    /**
     * Runs a repository count query on every call, so each gauge sample reflects the current
     * number of records.
     */
    public Long getVvolCount() {
       return vvolRepository.count();
    }


}
