/*
 * Publishes the number of LUN documents as a Micrometer gauge, registered once when the component
 * is constructed.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.repositories.LunRepository;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VMMetricsLunCountService {

    @Autowired
    LunRepository ontapLunRepository;
    private final MeterRegistry meterRegistry;

    public VMMetricsLunCountService(MeterRegistry meterRegistry) {
        this.meterRegistry = meterRegistry;
        // The supplier runs each time the gauge is read, not here, so the repository field
        // injected after construction is in place by then; each read runs a count query.
        Gauge.builder("netapp_vp_lun_count", () -> getLunCount())
                .description("vvol object count")
                .register(meterRegistry);
    }

    public Long getLunCount() {
        return ontapLunRepository.count();
    }
}
