/*
 * Loads the three vp description texts from vasa-commons.properties on the classpath into
 * Spring-managed strings. No @Value has a default, so a missing key fails bean creation at
 * startup; the setters let configuration binding or callers replace the values later.
 */
package com.soltevo.vasa.commons;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:vasa-commons.properties")
@ConfigurationProperties
public class VasaCommonsProperties {
	/**
	 * Resolved during injection from the added property source or from any other environment
	 * source holding the same key.
	 */
	@Value("${vp.bind.vvol.seconds.description}")
    private String vpBind;

	@Value("${vp.unbind.vvol.seconds.description}")
    private String vpUnbind;
    
    @Value("${vp.ontap.request.seconds.description}")
    private String vpOntapRequest;

    public void setVpBind(final String vpBind) {
        this.vpBind = vpBind;
    }

    public void setVpUnbind(final String vpUnbind) {
        this.vpUnbind = vpUnbind;
    }

    public void setVpOntapRequest(final String vpOntapRequest) {
        this.vpOntapRequest = vpOntapRequest;
    }

    public String getVpBind() {
		return vpBind;
	}

	public String getVpUnbind() {
		return vpUnbind;
	}

	public String getVpOntapRequest() {
		return vpOntapRequest;
	}

}
