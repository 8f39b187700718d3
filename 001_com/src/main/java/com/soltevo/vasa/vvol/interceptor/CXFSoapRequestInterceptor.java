/*
 * Spring-managed CXF interceptor that checks the session for each incoming SOAP request over HTTP.
 * It reads the Cookie header. With no VASASESSIONID entry, only operations whose names match the
 * allowlist may go on. Otherwise it looks up the session through VasaSessionManager, puts its
 * vCenter id into the log4j ThreadContext and stores the session in the manager's thread local.
 * The response interceptor reads that thread local to send the cookie back for setContext. Every
 * rejection reaches CXF as a Fault wrapping an invalid-session exception.
 */
package com.soltevo.vasa.vvol.interceptor;

import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.cxf.binding.soap.interceptor.ReadHeadersInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.service.model.BindingOperationInfo;
import org.apache.cxf.transport.http.AbstractHTTPDestination;
import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Class to handle the session of incoming interceptors.
 * <p>
 * Add cookie interceptor handles the handling of session cookie.
 * <li>Extract session id from request and storing in thread local
 *
 */
@Component
public class CXFSoapRequestInterceptor extends AbstractPhaseInterceptor<Message> {

    private static final Logger log = LoggerFactory.getLogger(CXFSoapRequestInterceptor.class);

    @Autowired
    VasaSessionManager vasaSessionManager;

    /**
     * Operation names that may run without a session cookie. isAcceptableForCreate matches them by
     * substring, not by equality.
     */
    private final List<String> acceptableMethodsForNoSession = Utils.toList(new String[] {
            "registerVASACertificate",
            "registerVASAWithVcenterCertificate",
            "registerCACertificatesAndCRLs",
            "refreshCACertificatesAndCRLs",
            "requestCSR",
            "registerCASignedProviderCertificate",
            "setContext"});

    // insert ourselves into the "pre-invoke" phase as defined by CXF, once the operation is bound
    public CXFSoapRequestInterceptor() {
        // PRE_INVOKE runs after the operation is bound, so the exchange's BindingOperationInfo is
        // available.
        super(Phase.PRE_INVOKE);
        addAfter(ReadHeadersInterceptor.class.getName());
    }

    @Override
    public void handleMessage(Message soapMessage) throws Fault {

        log.info("Intercepting request : {}",soapMessage.toString());
        VasaSession vasaSession = null;
        HttpServletRequest request = (HttpServletRequest) soapMessage.get(AbstractHTTPDestination.HTTP_REQUEST);

        // Messages without a servlet request, such as non-HTTP transports, skip every session
        // check.
        if (request == null) {
            return;
        }

        final BindingOperationInfo boi = soapMessage.getExchange().getBindingOperationInfo();
        // When no operation is bound, operationName is null and isAcceptableForCreate returns
        // false, so a request without a session is rejected.
        final String operationName = boi == null ? null : boi.getName().getLocalPart();
        final boolean isAcceptableForCreate = isAcceptableForCreate(operationName);

        final String cookie = request.getHeader("cookie");
        // A header that is present but holds no VASASESSIONID entry is handled below like a
        // missing cookie: allowlisted operations pass, all others fail.
        if (cookie != null && !cookie.isBlank()) {
            if (!cookie.contains("VASASESSIONID")) {
                if (!isAcceptableForCreate) {
                    log.info("Throwing exception. APIS call not acceptable for createSessionWithoutId.");
                    log.error("API = {}", operationName);
                    throw new Fault(VvolErrorMapper.newInvalidSessionException("Session is not valid.", null));
                }
                log.info("Acceptable for createSessionWithoutId.");
                return;
            }

            // Example: "a=1; VASASESSIONID=abc" splits into "a=1" and " VASASESSIONID=abc". The
            // second is trimmed and split on "=", which gives "abc". An entry with no "=" makes
            // index 1 throw, and the catch below turns that into a Fault.
            String[] cookieArray = cookie.split(";");
            try {
                for (String str : cookieArray) {
                    if (str.contains("VASASESSIONID")) {
                        String sessionId = str.trim().split("=")[1];
                        log.info("SessionID found in request");
                        long start = System.currentTimeMillis();
                        log.info("lookupSessionContextBySessionId start");
                        // If several entries contain VASASESSIONID, each is looked up and the last
                        // result wins.
                        vasaSession = vasaSessionManager.lookupSessionContextBySessionId(sessionId,
                                isAcceptableForCreate);
                        log.info("lookupSessionContextBySessionId end: {}", System.currentTimeMillis() - start);
                    }
                }
                log.info("Printing session from cookie string : {}",vasaSession);
                if (vasaSession == null) {
                    final String message = "Did not find passed sessionId as valid.";
                    log.error(message);
                    // Thrown inside the try, so the catch below rewraps it in a Fault with the
                    // same message.
                    throw VvolErrorMapper.newInvalidSessionException(message, null);
                } else {
                    // Tags later log lines on this thread with the session's vCenter id.
                    ThreadContext.put("vcenterId", vasaSession.getVcGuid());
                    // CXFSoapResponseInterceptor reads this thread-local session when it writes
                    // the VASASESSIONID cookie.
                    vasaSessionManager.setThreadLocal(vasaSession);
                    log.info("SoapInterceptor [Request]: Session set in thread local");
                    log.info("SoapInterceptor [Request]: Printing UsageContext from session : " + vasaSession.getUsageContext());

                }


            } catch (Exception e) {
                log.error(e.getMessage());
                throw new Fault(VvolErrorMapper.newInvalidSessionException(e.getMessage(), e));
            }

        } else {
            // Reached when the Cookie header is missing or blank.
            if (!isAcceptableForCreate) {
                log.info("Throwing exception. APIS call not acceptable for createSessionWithoutId.");
                log.error("API = {}", operationName);
                throw new Fault(VvolErrorMapper.newInvalidSessionException("Session is not valid.", null));
            }
        }

    }

    /**
     * Returns true when the operation name contains any allowlisted name. Names containing
     * "unregisterVASACertificate" are excluded because they also contain
     * "registerVASACertificate". Example: "registerVASACertificate" matches, but
     * "unregisterVASACertificate" gives false on every pass. The loop stops at the first match, so
     * found keeps that true value.
     */
    private boolean isAcceptableForCreate(String webServiceMessageRequest) {
        boolean found = false;
        if (webServiceMessageRequest == null) {
            return found;
        }
        for (String str : acceptableMethodsForNoSession) {
            found = webServiceMessageRequest.contains(str) && !webServiceMessageRequest.contains("unregisterVASACertificate");
            if (found) {
                break;
            }
        }
        return found;
    }
}
