/*
 * Spring-managed CXF interceptor that adds the session cookie to outgoing responses. It runs on
 * both normal and fault responses, but only for operations whose WSDL operation name contains
 * "setContext". When the response is a servlet response and VasaSessionManager holds a session in
 * its thread local, it adds an HttpOnly, Secure VASASESSIONID cookie carrying that session's id.
 * An InvalidSessionException from the manager is logged and the response goes out without the
 * cookie.
 */
package com.soltevo.vasa.vvol.interceptor;

import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.support.VasaSessionManager;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.apache.cxf.binding.soap.interceptor.SoapOutInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.http.AbstractHTTPDestination;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Class to handle the session of outgoing response.
 * <p>
 * Drop cookie interceptor handles the handling of session cookie.
 * <li>Uses Thread local session id and set it into response message
 *
 */
@Component
public class CXFSoapResponseInterceptor extends AbstractPhaseInterceptor<Message> {
    private static final Logger logger = LoggerFactory.getLogger(CXFSoapResponseInterceptor.class);

    @Autowired
    VasaSessionManager vasaSessionManager;

    // insert ourselves into the "send" phase, after the SoapOut interceptor
    public CXFSoapResponseInterceptor() {
        // SEND phase, after SoapOutInterceptor has written the SOAP envelope, but while the HTTP
        // response can still take a header.
        super(Phase.SEND);
        addAfter(SoapOutInterceptor.class.getName());
    }

    @Override
    public void handleMessage(Message message) throws Fault {
        setCookie(message);
    }

    @Override
    public void handleFault(Message messageParam) {
        // Fault responses get the same cookie handling, so a failed setContext can still return
        // the session cookie.
        setCookie(messageParam);
    }

    public void setCookie(Message message) {
        logger.info("Intercepting response : {}",message.toString());
        Object operation = message.get("javax.xml.ws.wsdl.operation");
        if (null == operation) return;
        // Any operation whose name does not contain "setContext" returns here without touching the
        // response.
        if (!operation.toString().contains("setContext")) return;
        final Object resp = message.get(AbstractHTTPDestination.HTTP_RESPONSE);
        if (null != resp) {
            try {
                if (!(resp instanceof HttpServletResponse)) return;
                final HttpServletResponse response = (HttpServletResponse) resp;

                // The session is read from the thread local a second time for its id. Both reads
                // may throw the InvalidSessionException caught below.
                if (null != vasaSessionManager.getSessionContextFromThreadLocal()) {
                    final Cookie cookie = new Cookie("VASASESSIONID",
                            vasaSessionManager.getSessionContextFromThreadLocal().getSessionId());
                    cookie.setHttpOnly(true);
                    cookie.setSecure(true);
                    response.addCookie(cookie);
                }
            } catch (InvalidSessionException e) {
                // The exception is swallowed, so the response is sent without the cookie instead
                // of failing.
                logger.error("InvalidSessionException occurred ... in handle response");
            }
        }
    }
}
