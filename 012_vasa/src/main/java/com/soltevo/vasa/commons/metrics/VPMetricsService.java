package com.soltevo.vasa.commons.metrics;

import com.soltevo.vasa.commons.VasaCommonsProperties;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import java.net.URI;
import java.net.URISyntaxException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registers Micrometer gauges for vVol bind/unbind timings and ONTAP request timings. A gauge
 * series is keyed by name plus tags, so each distinct tag combination is its own series.
 */
@Component
public class VPMetricsService {

	@Autowired
	private MeterRegistry meterRegistry;

	@Autowired
	VasaCommonsProperties messageProperties;

	public void pushNetappVpBindVvolMiliSeconds(String vvolId, String vmId, Long seconds) {
		// The gauge reports the captured argument, whose value is fixed when this call is made.
		Gauge.builder(GaugeType.NETAPP_VP_BIND_VVOL_MILLISECONDS.value(), () -> seconds)
				.tags(TagType.VVOLID.value(), vvolId, TagType.VMID.value(), vmId)
				.description(messageProperties.getVpBind())
				.register(meterRegistry);
	}

	public void pushNetappVpUnbindVvolMiliSeconds(String vvolId, String vmId, Long seconds) {
		Gauge.builder(GaugeType.NETAPP_VP_UNBIND_VVOL_MILLISECONDS.value(), () -> seconds)
				.tags(TagType.VVOLID.value(), vvolId, TagType.VMID.value(), vmId)
				.description(messageProperties.getVpUnbind())
				.register(meterRegistry);
	}

	/**
	 * Throws URISyntaxException before registering anything if uri cannot be parsed.
	 */
	public void pushNetappVpOntapRequestsMiliSeconds(String uri, String clusterUuid, String status, Long seconds) throws URISyntaxException {
		URI link = new URI(uri);
		Gauge.builder(GaugeType.NETAPP_VP_ONTAP_REQUESTS_MILLISECONDS.value(), () -> seconds)
				.tags(TagType.URI.value(), null != link ? link.getPath() : uri,
						TagType.CLUSTER_UUID.value(), clusterUuid,
						TagType.STATUS.value(), status)
				.description(messageProperties.getVpOntapRequest())
				.register(meterRegistry);
	}
}
