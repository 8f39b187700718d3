/*
 * Maps each gauge constant to the metric name string. VPMetricsService passes value() both as the
 * registered gauge name and as the first element of its holder key.
 */
package com.soltevo.vasa.commons.metrics;

public enum GaugeType {

	NETAPP_VP_BIND_VVOL_MILLISECONDS("netapp_vp_bind_vvol_milliseconds"),
	NETAPP_VP_UNBIND_VVOL_MILLISECONDS("netapp_vp_unbind_vvol_milliseconds"),
	NETAPP_VP_ONTAP_REQUESTS_MILLISECONDS("netapp_vp_ontap_requests_milliseconds");
	
	private String value;

	GaugeType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
