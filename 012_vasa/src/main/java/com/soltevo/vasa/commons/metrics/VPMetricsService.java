/*
 * Publishes latest-value timing gauges to a Micrometer registry for vVol bind, vVol unbind and
 * cluster requests. Each push method stores the value in a per-key AtomicReference from the
 * timings map, then builds a gauge that reads that reference. The registry keeps one gauge per
 * name and tag set, so a repeated push changes what the existing gauge reports. Descriptions come
 * from VasaCommonsProperties.
 */
package com.soltevo.vasa.commons.metrics;

import com.soltevo.vasa.commons.VasaCommonsProperties;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VPMetricsService {

	@Autowired
	private MeterRegistry meterRegistry;

	@Autowired
	VasaCommonsProperties messageProperties;

	/**
	 * Keys are the gauge name followed by its tag values in order, and Arrays.asList compares by
	 * content. Pushing bind twice for vVol a and VM b reuses one holder. Bind and unbind for the
	 * same pair get separate holders because the gauge name leads the key.
	 */
	private final Map<List<String>, AtomicReference<Long>> timings = new ConcurrentHashMap<>();

	private AtomicReference<Long> timing(Long seconds, String... key) {
		AtomicReference<Long> holder = timings.computeIfAbsent(Arrays.asList(key), k -> new AtomicReference<>());
		holder.set(seconds);
		return holder;
	}

	public void pushNetappVpBindVvolMiliSeconds(String vvolId, String vmId, Long seconds) {
		// The gauge reports the latest value pushed for this vVol and VM.
		AtomicReference<Long> holder = timing(seconds, GaugeType.NETAPP_VP_BIND_VVOL_MILLISECONDS.value(), vvolId, vmId);
		Gauge.builder(GaugeType.NETAPP_VP_BIND_VVOL_MILLISECONDS.value(), holder::get)
				.tags(TagType.VVOLID.value(), vvolId, TagType.VMID.value(), vmId)
				.description(messageProperties.getVpBind())
				.register(meterRegistry);
	}

	public void pushNetappVpUnbindVvolMiliSeconds(String vvolId, String vmId, Long seconds) {
		AtomicReference<Long> holder = timing(seconds, GaugeType.NETAPP_VP_UNBIND_VVOL_MILLISECONDS.value(), vvolId, vmId);
		Gauge.builder(GaugeType.NETAPP_VP_UNBIND_VVOL_MILLISECONDS.value(), holder::get)
				.tags(TagType.VVOLID.value(), vvolId, TagType.VMID.value(), vmId)
				.description(messageProperties.getVpUnbind())
				.register(meterRegistry);
	}

	public void pushNetappVpOntapRequestsMiliSeconds(String uri, String clusterUuid, String status, Long seconds) throws URISyntaxException {
		URI link = new URI(uri);
		String path = null != link ? link.getPath() : uri;
		AtomicReference<Long> holder = timing(seconds, GaugeType.NETAPP_VP_ONTAP_REQUESTS_MILLISECONDS.value(), path, clusterUuid, status);
		Gauge.builder(GaugeType.NETAPP_VP_ONTAP_REQUESTS_MILLISECONDS.value(), holder::get)
				.tags(TagType.URI.value(), path,
						TagType.CLUSTER_UUID.value(), clusterUuid,
						TagType.STATUS.value(), status)
				.description(messageProperties.getVpOntapRequest())
				.register(meterRegistry);
	}
}
