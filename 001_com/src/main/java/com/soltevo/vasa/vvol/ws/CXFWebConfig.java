/*
 * Publishes two SOAP 1.2 JAX-WS endpoints on one CXF bus: /vasa backed by the vasa3 port type and
 * /vasa5 backed by the vasa5 one, each with its own WSDL. Both endpoints share the injected
 * request and response interceptors, and each gets its own logging interceptors that mask the
 * elements named in sensitiveElements. Each endpoint method calls springBus(). In a @Configuration
 * class Spring intercepts that call and returns the single cxf bean, so the two endpoints do not
 * get separate buses.
 */
package com.soltevo.vasa.vvol.ws;

import com.soltevo.vasa.vvol.interceptor.CXFSoapRequestInterceptor;
import com.soltevo.vasa.vvol.interceptor.CXFSoapResponseInterceptor;
import com.soltevo.vasa.vvol.ws.vasa3.VasaServicePortTypeImpl;

import java.util.Set;

import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.cxf.bus.spring.SpringBus;
import org.apache.cxf.ext.logging.LoggingInInterceptor;
import org.apache.cxf.ext.logging.LoggingOutInterceptor;
import org.apache.cxf.jaxws.EndpointImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CXFWebConfig {

	final VasaServicePortTypeImpl vasaPortType3;
	final com.soltevo.vasa.vvol.ws.vasa5.VasaServicePortTypeImpl vasaPortType5;
	final CXFSoapRequestInterceptor cxfSoapInterceptor;
	final CXFSoapResponseInterceptor cxfSoapResponseInterceptor;

	/**
	 * Element names whose contents the CXF logging interceptors mask in logged messages; the set
	 * is immutable and shared by both endpoints.
	 */
	final Set<String> sensitiveElements = Set.of("providerPassword", "password", "caRootCert");

	/**
	 * The qualifiers pick the two port-type beans by bean name; the interceptor beans are shared
	 * by both endpoints, so any state they hold is seen by /vasa and /vasa5 alike.
	 */
	@Autowired
	public CXFWebConfig(@Qualifier("vasaServicePortType3") final VasaServicePortTypeImpl vasaPortType3,
			@Qualifier("vasaServicePortType5") final com.soltevo.vasa.vvol.ws.vasa5.VasaServicePortTypeImpl vasaPortType5,
			CXFSoapRequestInterceptor cxfSoapInterceptor,
			CXFSoapResponseInterceptor cxfSoapResponseInterceptor) {
		this.vasaPortType3 = vasaPortType3;
		this.vasaPortType5 = vasaPortType5;
		this.cxfSoapInterceptor = cxfSoapInterceptor;
		this.cxfSoapResponseInterceptor = cxfSoapResponseInterceptor;
	}

	/**
	 * The name cxf matches the default bus id CXF looks up, so the endpoints below attach to this
	 * bus.
	 */
	@Bean(name = "cxf")
	public SpringBus springBus() {
		return new SpringBus();
	}
	
	@Bean
	public Endpoint endpointVasa3() {
		EndpointImpl  endpoint = new EndpointImpl(springBus(), vasaPortType3);
		endpoint.publish("/vasa");
		endpoint.setWsdlLocation("wsdl/vasaService.wsdl");
		endpoint.setBindingUri(SOAPBinding.SOAP12HTTP_BINDING);
		// The response interceptor sits on both the normal and the fault outbound chains, so SOAP
		// faults pass through it as well as ordinary replies.
		endpoint.getInInterceptors().add(cxfSoapInterceptor);
		endpoint.getOutInterceptors().add(cxfSoapResponseInterceptor);
		endpoint.getOutFaultInterceptors().add(cxfSoapResponseInterceptor);
		// A fresh logging interceptor pair is created per endpoint, each configured with the same
		// sensitive element names.
		LoggingInInterceptor loggingInInterceptor = new LoggingInInterceptor();
		loggingInInterceptor.setSensitiveElementNames(sensitiveElements);
		endpoint.getInInterceptors().add(loggingInInterceptor);
		LoggingOutInterceptor loggingOutInterceptor = new LoggingOutInterceptor();
		loggingOutInterceptor.setSensitiveElementNames(sensitiveElements);
		endpoint.getOutInterceptors().add(loggingOutInterceptor);
		return endpoint;
	}

	@Bean
	public Endpoint endpointVasa5() {
		// Mirrors endpointVasa3 except for the path, WSDL and implementation; interceptor changes
		// made there need the same change here to keep both endpoints alike.
		EndpointImpl  endpoint = new EndpointImpl(springBus(), vasaPortType5);
		endpoint.publish("/vasa5");
		endpoint.setWsdlLocation("wsdl/vasaService_5.wsdl");
		endpoint.setBindingUri(SOAPBinding.SOAP12HTTP_BINDING);
		endpoint.getInInterceptors().add(cxfSoapInterceptor);
		endpoint.getOutInterceptors().add(cxfSoapResponseInterceptor);
		endpoint.getOutFaultInterceptors().add(cxfSoapResponseInterceptor);
		LoggingInInterceptor loggingInInterceptor = new LoggingInInterceptor();
		loggingInInterceptor.setSensitiveElementNames(sensitiveElements);
		endpoint.getInInterceptors().add(loggingInInterceptor);
		LoggingOutInterceptor loggingOutInterceptor = new LoggingOutInterceptor();
		loggingOutInterceptor.setSensitiveElementNames(sensitiveElements);
		endpoint.getOutInterceptors().add(loggingOutInterceptor);
		return endpoint;
	}
}
