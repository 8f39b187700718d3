/*
 * Captures the embedded Tomcat server once Spring Boot has initialized it, so other code can
 * reload the SSL host configuration on its NIO HTTP/1.1 connectors without a restart. The server
 * is kept in a static field, so getServerConnector needs onApplicationEvent or setTommy to have
 * run first; otherwise it fails with a NullPointerException. A static connReset flag is read and
 * written under a lock on the VP_INIT_FILE constant.
 */
package com.soltevo.vasa.provider.service;

import org.apache.catalina.Service;
import org.apache.catalina.connector.Connector;
import org.apache.coyote.http11.Http11NioProtocol;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DaemonVPServer implements ApplicationListener<WebServerInitializedEvent> {

	public static final String VP_INIT_FILE = "VPSERVER_INITIALIZING";
	@Autowired
	static TomcatWebServer tommy;
	private static boolean connReset = false;

	public static TomcatWebServer getTommy() {
		return tommy;
	}

	public static void setTommy(TomcatWebServer tommyServer) {
		tommy = tommyServer;
	}

	@Override
	public void onApplicationEvent(final WebServerInitializedEvent event) {
		// Replaces any earlier value; the cast throws ClassCastException if the embedded server is
		// not Tomcat.
		tommy = (TomcatWebServer) event.getWebServer();
	}
	
	public static boolean isConnReset() {
		// Reader and writer lock on the same string constant, so a value set on one thread is seen
		// by others.
		synchronized (VP_INIT_FILE) {
			return connReset;
		}
	}

	public static void setConnReset(boolean reset) {
		synchronized (VP_INIT_FILE) {
			connReset = reset;
		}
	}

	public static void getServerConnector() {
		Service service = tommy.getTomcat().getService();
		Connector[] findConnectors = service.findConnectors();
		for (Connector connector : findConnectors) {
			// Only NIO HTTP/1.1 handlers are reloaded; any other protocol handler is skipped.
			if (connector.getProtocolHandler() instanceof Http11NioProtocol) {

				Http11NioProtocol sslProtocol = (Http11NioProtocol) connector.getProtocolHandler();
				sslProtocol.reloadSslHostConfigs();
				System.out.println("DONE!");
			}
		}
	}
}
