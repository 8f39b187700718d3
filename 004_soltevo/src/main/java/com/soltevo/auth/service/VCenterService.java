/*
 * Authenticates users against a vCenter server and reports what they may do there, over three
 * routes: a user name and password login that yields a session id and instance UUID, a clone
 * ticket fetched over REST and turned into a cloned session on a JAX-WS port, and a SAML assertion
 * obtained from the server's STS and used for loginByToken. Privilege checks ask the
 * AuthorizationManager about the root folder or about given entities, naming each entity through a
 * container view and the property collector. getClonedSession returns its port, and
 * getCookieFromResponseContext, getBatchEntityPrivileges and getPrivileges with isRPflow read the
 * session cookie from that port's last response and send it back as a request header, so they work
 * only after a call on the same port. Certificate storage and comparison, and token building, are
 * handed to AuthUtils and the injected server configuration.
 */
package com.soltevo.auth.service;

import com.soltevo.auth.JwkAuthorizationServerConfiguration;
import com.soltevo.auth.exception.ApiException;
import com.soltevo.auth.exception.UnauthorizedException;
import com.soltevo.auth.model.AuthBatchPrivileges;
import com.soltevo.auth.model.AuthBatchPrivilegesRecord;
import com.soltevo.auth.model.AuthBatchPrivilegesResponse;
import com.soltevo.auth.model.Privileges;
import com.soltevo.auth.model.Session;
import com.soltevo.auth.utils.AuthUtils;
import com.soltevo.auth.utils.VSphereCredential;
import com.vmware.sso.client.soaphandlers.HeaderHandlerResolver;
import com.vmware.sso.client.soaphandlers.SamlTokenHandler;
import com.vmware.sso.client.soaphandlers.TimeStampHandler;
import com.vmware.vijava.vim25.mo.ServerConnection;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.EntityPrivilege;
import com.vmware.vim25.InvalidLocaleFaultMsg;
import com.vmware.vim25.InvalidLoginFaultMsg;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PrivilegeAvailability;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.TraversalSpec;
import com.vmware.vim25.UserPrivilegeResult;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;
import com.vmware.vsphere.soaphandlers.HeaderCookieExtractionHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A Spring service bean with default singleton scope, so one instance, and with it the static
 * VimService below, serves all concurrent requests; only the injected fields and the statics
 * persist between calls, everything else is built per call.
 */
@Service
public class VCenterService implements IVcenterService {

    /**
     * Login timeout in whole seconds, kept as text and parsed by loginVcenter on every call; a
     * value that is not an integer makes Integer.parseInt throw, which loginVcenter reports as a
     * failed login rather than as a timeout.
     */
    @Value("${auth.service.vcenter-login-connection-timeout}")
    private String vCenterLoginConnectionTimeout;

    @Value("${server.ssl.trust-store}")
    private String trustStoreFile;

    private static final ManagedObjectReference sessionManager = new ManagedObjectReference();
    /**
     * One VimService shared by every getClonedSession call; each call takes a port from it and
     * writes endpoint, session and socket-factory settings into that port's request context.
     * validateSAMLAndGetPrivileges uses a local VimService instead, so the handler resolver it
     * sets does not reach ports taken from this one.
     */
    private static final VimService vimService = new VimService();

    private static final Logger logger = LogManager.getLogger(VCenterService.class);

    /**
     * Target of the token-building methods near the end, which pass their arguments straight
     * through to it.
     */
    @Autowired
    JwkAuthorizationServerConfiguration configuration;

    /**
     * Creates a Session object based on the VCenter host,
     * username, and password.
     *
     * @param userName      The VCenter username.
     * @param password      The VCenter password.
     * @param vCenterHostName The VCenter host.
     * @return              The Session object.
     */
    public Session loginVcenter (String userName, String password, String vCenterHostName )
            throws ResponseStatusException, ApiException, UnauthorizedException {
        // Runs the blocking ServiceInstance construction on a separate thread so the configured
        // timeout can bound it. A TimeoutException becomes a 400 with a host-not-reachable
        // message. Every other failure, including the ExecutionException that wraps an
        // ApiException from createServiceInstance and a non-numeric timeout setting, lands in the
        // generic catch and becomes an UnauthorizedException carrying that exception's message. On
        // success the Session carries the instance UUID and the session id with its quotes
        // stripped.
        logger.info("Logging into VCenter");
        String sessionId = null;
        String guid = null;
        ServiceInstance serviceInstance = null;
        try {
            logger.info("Fetching VSphere credentials");
            VSphereCredential adminCredential = new VSphereCredential(vCenterHostName, userName, password);
            // A fresh cached pool per login; shutdownNow in the finally below interrupts its
            // single worker, so no thread outlives the call whether the future finished, failed or
            // timed out.
            ExecutorService executor = Executors.newCachedThreadPool();
            Callable<ServiceInstance> task = new Callable<ServiceInstance>() {
                @Override
                public ServiceInstance call() throws RemoteException, MalformedURLException {
                    return createServiceInstance(adminCredential);
                }
            };
            Future<ServiceInstance> future = executor.submit(task);
            try {
                // With a setting of 10, get waits up to ten seconds; if construction is still
                // running then, TimeoutException is thrown here and cancel(true) interrupts the
                // worker.
                serviceInstance = future.get(Integer.parseInt(vCenterLoginConnectionTimeout), TimeUnit.SECONDS);
            } finally {
                future.cancel(true);
                executor.shutdownNow();
            }
            // serviceInstance is non-null here, because createServiceInstance either returns a
            // constructed instance or throws through handlevCenterExceptions, which throws on
            // every path.
            sessionId = getSessionId(serviceInstance);
            guid = serviceInstance.getAboutInfo().instanceUuid;
            logger.info("Login Type:- CREDENTIALS, User:- "+userName+" , Status:- Success");
            Session session = new Session();
            session.setVcenterGuid(guid);
            session.setVmwareApiSessionId(sessionId);
            return session;
        } catch (TimeoutException ex) {
            String msg = substituteMessage(
                    "Host name %s is not reachable.  Ensure that the host IP specified is correct.", vCenterHostName);
            logger.error(msg, ex);
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
        }
        catch (Exception exp)
        {
            logger.error("Login Type:- CREDENTIALS, User:- "+userName+" , Status:- Failed, Reason:- "+exp.getMessage());
            throw new UnauthorizedException("Login Type:- CREDENTIALS, User:- "+userName+" , Status:- Failed, Reason:- "+exp.getMessage());
        }
    }

    /**
     * Create vSphere service instance from Vsphere credential.
     *
     * @param adminCredential 		Vsphere credential
     * @return						return service instance.
     */
    private ServiceInstance createServiceInstance(VSphereCredential adminCredential) {
        // A malformed URL becomes an ApiException naming the bad input; any other failure, such as
        // an unknown host, a refused connection or a rejected login, is mapped to a specific
        // message by handlevCenterExceptions, which always throws, so the null initial value is
        // never returned.
        logger.info("Creating service instance");
        ServiceInstance serviceInstance  = null;
        try {
            serviceInstance = new ServiceInstance(adminCredential.getServiceURL(),
                    adminCredential.getUsername(), adminCredential.getPassword(), true);
        } catch (MalformedURLException mue) {
            logger.error("The inputs for contacting the vcenter are not proper "+mue.getLocalizedMessage());
            throw new ApiException("The inputs for contacting the vcenter are not proper "+mue.getLocalizedMessage());
        }
        catch (Exception e) {
            handlevCenterExceptions(e, adminCredential);
        }
        return serviceInstance;
    }

    /**
     * Gets session id of the connected vSphere server.
     *
     * @param serviceInstance	Vsphere service instance.
     * @return					session ID
     */
    public String getSessionId (ServiceInstance serviceInstance) throws ApiException {
        // Takes the session string held by the server connection and keeps only the text between
        // its first and last double quote; for a string of the form name="abc" the result is abc.
        // A null connection ends in an ApiException. With no quote, or only one, the end index
        // falls before the start and substring throws StringIndexOutOfBoundsException.
        logger.info("Fetching Session ID");
        String sessionId = null;
        logger.info("Obtaining VSphere server connection");
        ServerConnection serverConnection  = serviceInstance.getServerConnection();

        if (serverConnection != null) {
            sessionId = serverConnection.getSessionStr();
            sessionId = sessionId.substring(sessionId.indexOf('"') + 1, sessionId.lastIndexOf('"'));
            return sessionId;
        }

        logger.error("Unable to establish vSphere server connection.");
        throw new ApiException("Unable to establish vSphere server connection.");
    }

    /**
     * Handles the VCenter exception and rethrows it as an ApiException.
     * @param e
     */
    public void handlevCenterExceptions(Exception e, VSphereCredential adminCredential ) throws ApiException {

        // Default message, kept when no keyword below matches; it is logged together with the
        // original exception before the more specific checks run.
        String msg = substituteMessage(
                "Invalid vCenter credentials: %s - %s.  Reason: %s", adminCredential.getHostname(),
                adminCredential.getPort(), adminCredential.getUsername());
        logger.error(msg, e);

        // Matching is done on the exception's toString, which starts with the fully qualified
        // class name, so java.net.UnknownHostException is found at a position above zero; a
        // keyword found only at position 0 would not match. Only the exception's own class name
        // and message are searched, not its cause chain, and the first matching branch sets the
        // message.
        if (e.toString().indexOf("UnknownHostException") > 0) {
            msg = substituteMessage(
                    "Host name %s is not known.  Ensure that the host name specified is correct.", adminCredential.getHostname());
            logger.error(msg, e);
        } else if (e.toString().indexOf("ConnectException") > 0) {
            msg = substituteMessage(
                    "Could not connect to the vCenter server on host %s on port %s.  Ensure that the vCenter Server is running on the host name and port specified.",
                    adminCredential.getHostname(), adminCredential.getPort());
            logger.error(msg, e);
        } else if (e.toString().indexOf("SocketException") > 0) {
            msg = substituteMessage(
                    "Could not connect to the vCenter server on host %s on port %s.  Ensure that the vCenter Server is running on the host name and port specified.",
                    adminCredential.getHostname(), adminCredential.getPort());
            logger.error(msg, e);
        } else if (e.toString().indexOf("InvalidLogin") > 0) {
            msg = substituteMessage(
                    "vCenter userName %s and the vCenter password specified for the vCenter server are not valid.  Enter a different vCenter server username and/or vCenter server password.",
                    adminCredential.getUsername());
            logger.error(msg, e);
        }
        // Thrown on every path, so a caller never continues past a call to this method.
        throw new ApiException(msg);
    }

    /**
     * Helper method to construct ServiceInstance
     *
     * @param vmwareApiSessionId Session ID
     * @return Service Instance
     */
    protected ServiceInstance getServiceInstance(String vmwareApiSessionId, String hostName) throws URISyntaxException, MalformedURLException, RemoteException {
        // Builds a ServiceInstance that reuses an existing session: the id is sent as a
        // vmware_soap_session cookie instead of logging in again, against the endpoint from
        // getVcenterApiEndpoint.
        return new ServiceInstance(getVcenterApiEndpoint(hostName),
                "vmware_soap_session=" + vmwareApiSessionId, true);
    }

    /**
     * This method will build and return Vcenter Api Url.
     *
     * @param hostName		host name
     * @return				URL
     */
    public URL getVcenterApiEndpoint(String hostName) throws MalformedURLException {
        logger.info("Building VCenter API endpoint");
        try {
            return new URL(String.format("https://%s:%s/sdk", hostName, "443"));
        } catch (MalformedURLException e) {
            logger.error("Error while building vCenter API endpoint",  e);
            throw new ApiException("Error while building vCenter API endpoint");
        }
    }

    /**
     * Formats a message with String.format.
     *
     * @param msg      message containing "%s" placeholders to be replaced.
     * @param params   params whose value will be used to replace the place holders.
     * @return         final message.
     */
    private String substituteMessage(String msg, Object...params) {
        // Thin wrapper over String.format; surplus arguments are ignored and missing ones make it
        // throw MissingFormatArgumentException.
        return String.format(msg,params);
    }

    /**
     * Check for VMWare session validity
     *
     * @param vmwareApiSessionId
     * @return
     */
    public boolean isSessionValid(String vmwareApiSessionId, String hostName) {
        // Returns true or throws; it never returns false. A missing or inactive current session
        // throws UnauthorizedException, and URL or remote failures become ApiException, all
        // unchecked since the method declares no checked exceptions. sessionIsActive is asked with
        // the key and user name read back from the same current session.
        logger.info("Validating the Session.");
        ServiceInstance si;
        try {
            si = getServiceInstance(vmwareApiSessionId, hostName);
            if(si.getSessionManager().getCurrentSession() == null) {
                logger.error("Invalid Session id Passed.");
                throw new UnauthorizedException("Invalid Session id Passed");
            }
            String username = si.getSessionManager().getCurrentSession().getUserName();
            String currentKey = si.getSessionManager().getCurrentSession().getKey();
            boolean isSessionValid = si.getSessionManager().sessionIsActive(currentKey, username);

            if(!isSessionValid) {
                logger.error("Session is Inactive!!");
                throw new UnauthorizedException("Session is Inactive!!");
            } else {
                logger.info("Session is Active!!");
                return true;
            }
        } catch (URISyntaxException | RemoteException | MalformedURLException e) {
            logger.error("Error while checking VMWare session!!", e);
            throw new ApiException("Error while checking VMWare session!!");
        }
    }

    /**
     * Reads a single certificate from the file; try-with-resources closes the stream even when
     * parsing throws CertificateException.
     */
    public X509Certificate loadCertificate(File certificateFile) throws IOException, CertificateException {
        try (FileInputStream inputStream = new FileInputStream(certificateFile)) {
            return (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(inputStream);
        }
    }

    public String getCloneTicket(String uri, String vcGuid,String sessionToken) throws IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        String result="";
        // Posts to a URI such as the one from getCloneTicketURI, authenticated by the caller's API
        // session id header. A status that does not count as success is only logged, and the
        // method then returns its empty initial result, so callers must treat that as failure.
        HttpPost post = new HttpPost(uri);

        post.addHeader("content-type", "application/json");
        post.addHeader("vmware-api-session-id", sessionToken);
        post.addHeader("Accept", String.valueOf(ContentType.APPLICATION_JSON));

        // Build the json string entry for HttpPost.
        StringBuilder json = new StringBuilder();
        json.append("{");
        // JSONObject.quote escapes the GUID as a JSON string; a null GUID becomes the text null,
        // giving the body {"vc_guid":"null"}.
        json.append("\"vc_guid\":" + JSONObject.quote(String.valueOf(vcGuid)));
        json.append("}");

        post.setEntity(new StringEntity(json.toString()));

        // A default client, so the server certificate is checked against the JVM's default trust
        // settings, not against the vCenter certificate that getClonedSession uses.
        HttpClient httpClient = HttpClients.createDefault();

        HttpResponse response = httpClient.execute(post);

        // Any status below 201 counts as success, so 200 is parsed while 201 and above go to the
        // else branch.
        if(response.getStatusLine().getStatusCode() < HttpStatus.CREATED.value()) {
            logger.info("Successfully fetched the Cloned ticket");
            // The body must be a JSON object with a session_clone_ticket string; otherwise
            // JSONObject throws JSONException to the caller.
            JSONObject jsonObject = new JSONObject(EntityUtils.toString(response.getEntity()));
            result = jsonObject.getString("session_clone_ticket");
        }else{
            logger.error("Failed to fetch the cloned ticket");
        }

        return result;
    }

    public String getCloneTicketURI(String vcenterIp) throws URISyntaxException {
		String VCENTER_CLONE_TICKET_ENDPOINT;
        // A colon is taken to mean an IPv6 literal, which a URI requires in brackets; a host name
        // such as vc01 is used as is. Building a URI validates the result and throws
        // URISyntaxException on illegal characters.
        if(vcenterIp.contains(":")){
        	VCENTER_CLONE_TICKET_ENDPOINT="https://[%s]/api/ui/vcenter/session/clone-ticket";
        }else {
        	VCENTER_CLONE_TICKET_ENDPOINT="https://%s/api/ui/vcenter/session/clone-ticket";
        }
        return new URI(String.format(VCENTER_CLONE_TICKET_ENDPOINT, vcenterIp)).toString();

    }
    
    public URI getVcenterApiEndpointForClone(String vcenterIp) {
		String VCENTER_API_ENDPOINT_TEMPLATE;
        // Same bracket rule as getCloneTicketURI, but here a URISyntaxException is converted to an
        // unchecked ApiException.
        if(vcenterIp.contains(":")){
        	VCENTER_API_ENDPOINT_TEMPLATE="https://[%s]/sdk";
        }else {
        	VCENTER_API_ENDPOINT_TEMPLATE="https://%s/sdk";
        }
        URI uri = null;
        try {
            uri =  new URI(String.format(VCENTER_API_ENDPOINT_TEMPLATE, vcenterIp));
        } catch (URISyntaxException e) {
            logger.error("Invalid getVcenterApiEndpointForClone URI ");
            throw new ApiException("Invalid getVcenterApiEndpointForClone URI");
        }
		return uri;
    }
    
    public String getCertificateUrl(String vcenterIp) throws URISyntaxException {
        String VCENTER_API_ENDPOINT_TEMPLATE;
        // Same bracket rule, ending in /sdk/vimService, returned as text.
        if(vcenterIp.contains(":")){
     	    VCENTER_API_ENDPOINT_TEMPLATE="https://[%s]/sdk/vimService";
     	}else {
     	    VCENTER_API_ENDPOINT_TEMPLATE="https://%s/sdk/vimService";
     	}
     	return new URI(String.format(VCENTER_API_ENDPOINT_TEMPLATE, vcenterIp)).toString();	
    }

    @SuppressWarnings("restriction")
	public List<Object> getClonedSession(String hostName ,String cloneTicket,X509Certificate cert){

        // Returns a two-element list: index 0 is the cloned UserSession, or null when cloning
        // failed, and index 1 is the port used, whose response context then holds the new
        // session's cookie for getCookieFromResponseContext and the privilege methods. No
        // exception from cloneSession reaches the caller; all are only logged.
        List<Object> returnList = new ArrayList<Object>();

        String cloneSessionUrl = getVcenterApiEndpointForClone(hostName).toString();
        logger.info("cloneSessionUrl : "+cloneSessionUrl);

        // A local reference to the SessionManager managed object, addressed by its fixed type and
        // value, to which the clone call is sent.
        ManagedObjectReference sessionManager = new ManagedObjectReference();
        sessionManager.setValue("SessionManager");
        sessionManager.setType("SessionManager");
        VimPortType vimPort = vimService.getVimPort();
        Map<String, Object> context = ((BindingProvider) vimPort).getRequestContext();
        context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, getVcenterApiEndpointForClone(hostName).toString());
        // Session maintenance is off, so the port does not replay cookies by itself; the privilege
        // methods set the Cookie header explicitly instead.
        context.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, false);
        // The JAX-WS reference implementation's property for a per-port SSL socket factory, so
        // this port trusts only the supplied certificate; if building the factory failed,
        // getCustomSocketFactory returns null and that null is what is stored.
        context.put("com.sun.xml.ws.transport.https.client.SSLSocketFactory", getCustomSocketFactory(cert));
        UserSession userSession = null;
        try {
            userSession = vimPort.cloneSession(sessionManager,cloneTicket);
        } catch (InvalidLoginFaultMsg e) {
            logger.error("Failed to clone session ",e);
        } catch (RuntimeFaultFaultMsg e) {
            logger.error("Failed to clone session ",e);
        } catch(Exception e){
            logger.error("Exception: Failed to clone session ",e);
        }

        if(null != userSession){
            logger.info("--------------------------------" +userSession.getUserName()+"--------------------------------");
            logger.info("--------------------------------" +userSession.getKey()+"--------------------------------");
        }

        returnList.add(0,userSession);
        returnList.add(1,vimPort);

        return returnList;
    }

    /**
     *  Returns an SSLSocketFactory configured to work with VCenter.
     *  Its trust manager trusts the given VCenter certificate,
     *  so self-signed VCenter certs can be used.
     *
     * @param x509Certificate
     * @return {@link SSLSocketFactory}
     * */
    private SSLSocketFactory getCustomSocketFactory(X509Certificate x509Certificate) {
        // Returns null instead of throwing when the key store or SSL context cannot be built; the
        // failure is only logged.
        SSLSocketFactory socketFactory = null;
        try {
            socketFactory = createSslSocketFactory(getTrustStore(x509Certificate));
        } catch (GeneralSecurityException e) {
            logger.error("Failed to create socket factory ",e);
        } catch(IOException e){
            logger.error("Failed to create socket factory",e);
        }
        return socketFactory;
    }


    /**
     * Returns a key store containing the specified X509 certificate.
     *
     * @param x509Certificate
     * @return
     */
    private KeyStore getTrustStore(X509Certificate x509Certificate) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        // load(null, null) initialises an empty in-memory store, which setCertificateEntry
        // requires; the certificate is stored as a trusted entry under the alias vcenter.
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        trustStore.load(null, null);
        trustStore.setCertificateEntry("vcenter", x509Certificate);
        return trustStore;
    }

    /**
     * Returns a socket factory based on the specified key store.
     *
     * @return
     */
    private static SSLSocketFactory createSslSocketFactory(KeyStore trustStore) throws GeneralSecurityException {


        // The trust managers accept only chains that lead to entries in trustStore, here the
        // single vCenter certificate. Key managers and the random source are passed as null, so no
        // client certificate is offered and the provider's default randomness is used.
        final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        TrustManager[] trustManagers = tmf.getTrustManagers();

        final SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, trustManagers, null);

        return sslContext.getSocketFactory();
    }



    public boolean validateAdminCredentials(String incomingUsername, String incomingPassword, String adminCredentials) {
        // adminCredentials must hold user and password joined by a colon; the limit of 2 splits
        // only at the first colon, so admin:pa:ss gives user admin and password pa:ss. Without any
        // colon the array has one element and reading index 1 throws
        // ArrayIndexOutOfBoundsException. StringUtils.equals is null-safe, so two nulls compare
        // equal.
        String[] usernamePassword = adminCredentials.split(":",2);
        String userName = usernamePassword[0];
        String password = usernamePassword[1];
        if(StringUtils.equals(incomingUsername, userName) && StringUtils.equals(incomingPassword, password)) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public String getCookieFromResponseContext(VimPortType vimPortType) throws Exception{
        // Must follow a call on the same port, since it reads the headers of that port's last
        // response. Only the first Set-cookie value is used: its first semicolon-separated part is
        // kept as the cookie and the second, with its leading space, is prefixed by $, so a=1;
        // Path=/ yields $Version="1"; a=1; $ Path=/. A missing header throws NullPointerException,
        // and a value without a second part throws NoSuchElementException.
        logger.info("In getCookieFromResponseContext method");
        String cookie = null;
        Map<String, Object> responseContext = ((BindingProvider) vimPortType).getResponseContext();
        Map<String, Object> headers = (Map<String, Object>) responseContext.get(MessageContext.HTTP_RESPONSE_HEADERS);
        List<String> cookies = (List<String>) headers.get("Set-cookie");
        String cookieValue = cookies.get(0);
        logger.debug("cookieValue fetched from response context");

        StringTokenizer tokenizer = new StringTokenizer(cookieValue, ";");
        cookieValue = tokenizer.nextToken();
        String path = "$" + tokenizer.nextToken();

        cookie = "$Version=\"1\"; " + cookieValue + "; " + path;
        logger.info("End getCookieFromResponseContext method");
        return cookie;
    }

    public AuthBatchPrivilegesResponse getBatchEntityPrivileges(UserSession userSession, VimPortType vimPortType,List<String> privilegesIds,List<String> morefs)
            throws RuntimeFaultFaultMsg,Exception {
        logger.info("In getBatchEntityPrivileges method");
        // Entity types the container view collects below the root folder; a requested moref of any
        // other type is not found in the view and keeps no type when sent to
        // hasPrivilegeOnEntities.
        List<String> containerViewTypes = new ArrayList<>();
        containerViewTypes.add("Datacenter");
        containerViewTypes.add("Folder");
        containerViewTypes.add("VirtualMachine");
        containerViewTypes.add("HostSystem");
        containerViewTypes.add("ClusterComputeResource");
        containerViewTypes.add("Datastore");

        // Only the name property is requested, so each retrieved ObjectContent carries at most one
        // DynamicProperty, which is what the name lookup further down reads.
        PropertySpec propertySpec = new PropertySpec();
        propertySpec.setType("ManagedEntity");
        propertySpec.getPathSet().add("name");

        // Two traversals start from the container view: path view reaches the entities the view
        // collected, and path container reaches the folder the view was created on, so the root
        // folder's name is retrieved as well.
        TraversalSpec traversalEntitySpec = new TraversalSpec();
        traversalEntitySpec.setName("traverseEntities");
        traversalEntitySpec.setPath("view");
        traversalEntitySpec.setSkip(false);
        traversalEntitySpec.setType("ContainerView");

        TraversalSpec traversalContainerSpec = new TraversalSpec();
        traversalContainerSpec.setName("traverseContainer");
        traversalContainerSpec.setPath("container");
        traversalContainerSpec.setSkip(false);
        traversalContainerSpec.setType("ContainerView");

        ManagedObjectReference authorizationManager = new ManagedObjectReference();
        authorizationManager.setValue("AuthorizationManager");
        authorizationManager.setType("AuthorizationManager");

        // Replays the session cookie from the port's previous response, normally the cloneSession
        // call in getClonedSession, as an explicit Cookie header on every following request from
        // this port.
        String cookie = getCookieFromResponseContext(vimPortType);
        Map<String, List<String>> reqHeadrs = new HashMap<String, List<String>>();
        reqHeadrs.put("Cookie", Collections.singletonList(cookie));
        Map<String, Object> reqContext = ((BindingProvider) vimPortType).getRequestContext();
        reqContext.put(MessageContext.HTTP_REQUEST_HEADERS, reqHeadrs);

        ManagedObjectReference rootFolderMoref = null;
        ServiceContent sc = null;
        try {
            // getServiceContent is the first request that carries the cookie; a runtime fault is
            // printed and rethrown unchanged.
            sc = AuthUtils.getServiceContent(vimPortType);
        } catch (RuntimeFaultFaultMsg e) {
            e.printStackTrace();
            throw e;
        }
        rootFolderMoref = sc.getRootFolder();

        logger.debug("rootFolder.getValue() :" + rootFolderMoref.getValue());
        logger.debug("rootFolder.getType() :" + rootFolderMoref.getType());

        // A null or empty list means the root folder alone; a new list is built for it, so an
        // empty list from the caller is not modified.
        if(null==morefs||morefs.size()==0)
        {
            // If Obj Ref id's are not provided set rootfolderID to it
            morefs=new ArrayList<>();
            morefs.add(rootFolderMoref.getValue());
        }
        
        List<ManagedObjectReference> morefObjList = new ArrayList<>();
        // Only the value is known from the caller, so a reference gets its type now only when it
        // is the root folder; other types are filled in after the property retrieval.
        for(int i=0;i<morefs.size();i++)
        {
            ManagedObjectReference morefObj = new ManagedObjectReference();
            morefObj.setValue(morefs.get(i));
            if (morefObj.getValue().equals(rootFolderMoref.getValue())) {
                morefObj.setType(rootFolderMoref.getType());
            }
            morefObjList.add(morefObj);
        }
        

        // The view is recursive from the root folder, so it covers every listed type at any depth.
        ManagedObjectReference containerView = vimPortType.createContainerView(sc.getViewManager(), rootFolderMoref, containerViewTypes,
                true);

        ObjectSpec objectSpec = new ObjectSpec();
        objectSpec.setObj(containerView);
        objectSpec.setSkip(true);
        objectSpec.getSelectSet().add(traversalEntitySpec);
        objectSpec.getSelectSet().add(traversalContainerSpec);

        PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec();
        propertyFilterSpec.getObjectSet().add(objectSpec);
        propertyFilterSpec.getPropSet().add(propertySpec);

        List<PropertyFilterSpec> propertyFilterSpecList = new ArrayList<>();
        propertyFilterSpecList.add(propertyFilterSpec);

        List<ObjectContent> retrievedPropertiesList;
        try {
            // destroyView runs in finally so the server-side view is released even if retrieval
            // throws.
            retrievedPropertiesList = vimPortType.retrieveProperties(sc.getPropertyCollector(), propertyFilterSpecList);
        } finally {
            vimPortType.destroyView(containerView);
        }

        // Copies the server-reported type onto each requested reference whose value matches a
        // retrieved object; with n requests and m objects this is an n by m scan.
        for (ManagedObjectReference morefObj : morefObjList) {
            for (ObjectContent objectContent : retrievedPropertiesList) {
                if (objectContent.getObj().getValue().equals(morefObj.getValue())) {
                    morefObj.setType(objectContent.getObj().getType());
                }
            }
        }

        // Asks, in one call, for every requested privilege id on every reference, for the user of
        // the cloned session's key.
        List<EntityPrivilege> hasPrivilegeOnEntitiesResult =  vimPortType.hasPrivilegeOnEntities(authorizationManager, morefObjList, userSession.getKey(),privilegesIds);

        // The response is accepted only when it has one entry per requested reference, the
        // defaulted root list counting as one; a null result or any other count becomes a 500.
        // Entries are taken in the server's order and matched back to names by value.
        if (null != hasPrivilegeOnEntitiesResult && hasPrivilegeOnEntitiesResult.size() == morefs.size())
        {
            AuthBatchPrivilegesResponse batchPrivilegeResponse = new AuthBatchPrivilegesResponse();
            
            for(int i=0; i<hasPrivilegeOnEntitiesResult.size(); i++)
            {
                EntityPrivilege hasPrivilegeOnEntitiesResultRecord = hasPrivilegeOnEntitiesResult.get(i);
                String entityName=null;
                // Linear search for the retrieved object with the same value; its first property,
                // the name, becomes the record name, and an entity outside the view leaves the
                // name null.
                for (ObjectContent objectContent : retrievedPropertiesList) {
                    if (objectContent.getObj().getValue().equals(hasPrivilegeOnEntitiesResultRecord.getEntity().getValue())) {
                        List<DynamicProperty> dynamicProperties = objectContent.getPropSet();
                        Iterator iterator = dynamicProperties.iterator();
                        if (iterator.hasNext()) {
                            DynamicProperty dynamicProperty = (DynamicProperty) iterator.next();
                            entityName = (String) dynamicProperty.getVal();
                        }
                        break;
                    }
                }
                List<PrivilegeAvailability> PrivilegeAvailabilityList = hasPrivilegeOnEntitiesResultRecord.getPrivAvailability();
                // Each entity must report exactly as many privilege results as ids were requested;
                // otherwise the whole call fails with 500 and the records built so far are
                // discarded. Example: ids A and B, with A granted and B not, give satisfied A,
                // unsatisfied B and required A, B.
                if(null!=PrivilegeAvailabilityList && PrivilegeAvailabilityList.size()==privilegesIds.size())
                {
                    AuthBatchPrivileges authBatchPrivilegesObj = new AuthBatchPrivileges();
                    authBatchPrivilegesObj.setRequired(privilegesIds);
                    for(int j=0; j<PrivilegeAvailabilityList.size();j++)
                    {
                        if(PrivilegeAvailabilityList.get(j).isIsGranted())
                        {
                            authBatchPrivilegesObj.addSatisfiedItem(PrivilegeAvailabilityList.get(j).getPrivId());
                        }
                        else
                        {
                            authBatchPrivilegesObj.addUnsatisfiedItem(PrivilegeAvailabilityList.get(j).getPrivId());
                        }
                    }
                    AuthBatchPrivilegesRecord batchPrivilegeRecord = new AuthBatchPrivilegesRecord();
                    batchPrivilegeRecord.setName(entityName);
                    batchPrivilegeRecord.setMoref(hasPrivilegeOnEntitiesResultRecord.getEntity().getValue());
                    batchPrivilegeRecord.setPrivileges(authBatchPrivilegesObj);
                    batchPrivilegeResponse.addRecordsItem(batchPrivilegeRecord);
                }
                else
                {
                    throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Failed fetching privileges");
                }
            }
            // numRecords equals the number of entities, which equals the number of records added,
            // since every entry either adds a record or throws.
            batchPrivilegeResponse.setNumRecords(hasPrivilegeOnEntitiesResult.size());
            return batchPrivilegeResponse;
        }
        else
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Failed fetching privileges");
        }

    }

    @SuppressWarnings("unchecked")
    public Privileges getPrivileges(UserSession userSession, VimPortType vimPortType, boolean isRPflow)
            throws RuntimeFaultFaultMsg {
        // Looks up the privileges of userSession's user name on the root folder only; nothing else
        // of userSession is read. With isRPflow true, the cookie from the port's last response is
        // first copied into the request headers by the same steps as getCookieFromResponseContext;
        // with false, the port's existing context is relied on.
        logger.info("In getPrivileges method");
        String cookie = null;

        if(isRPflow){

            Map<String, Object> responseContext = ((BindingProvider) vimPortType).getResponseContext();
            Map<String, Object> headers = (Map<String, Object>) responseContext.get(MessageContext.HTTP_RESPONSE_HEADERS);
            List<String> cookies = (List<String>) headers.get("Set-cookie");
            String cookieValue = cookies.get(0);
            logger.info("cookieValue fetched from response context");

            StringTokenizer tokenizer = new StringTokenizer(cookieValue, ";");
            cookieValue = tokenizer.nextToken();
            String path = "$" + tokenizer.nextToken();

            cookie = "$Version=\"1\"; " + cookieValue + "; " + path;

            Map<String, List<String>> reqHeadrs = new HashMap<String, List<String>>();
            reqHeadrs.put("Cookie", Collections.singletonList(cookie));
            Map<String, Object> reqContext = ((BindingProvider) vimPortType).getRequestContext();
            reqContext.put(MessageContext.HTTP_REQUEST_HEADERS, reqHeadrs);
        }

        ManagedObjectReference rootFolderMoref = null;
        ServiceContent sc = null;
        try {
            sc = AuthUtils.getServiceContent(vimPortType);
        } catch (RuntimeFaultFaultMsg e) {
            e.printStackTrace();
            throw e;
        }
        rootFolderMoref = sc.getRootFolder();

        logger.info("rootFolder.getValue() :" + rootFolderMoref.getValue());
        logger.info("rootFolder.getType() :" + rootFolderMoref.getType());

        ManagedObjectReference authorizationManager = new ManagedObjectReference();
        authorizationManager.setValue("AuthorizationManager");
        authorizationManager.setType("AuthorizationManager");

        List<ManagedObjectReference> managedObjectReferenceList = new ArrayList<ManagedObjectReference>();
        managedObjectReferenceList.add(rootFolderMoref);

        Privileges privileges = new Privileges();

        List<UserPrivilegeResult> userPrivilegeResultList = null;
        try {
            userPrivilegeResultList = vimPortType.fetchUserPrivilegeOnEntities(authorizationManager,
                    managedObjectReferenceList, userSession.getUserName());

            if (null != userPrivilegeResultList) {
                // Only the first result is read, matching the single root folder sent. A null list
                // leaves privileges empty but still returned, while an empty list makes get(0)
                // throw IndexOutOfBoundsException.
                UserPrivilegeResult userPrivilegeResult = userPrivilegeResultList.get(0);
                privileges.setRecords(userPrivilegeResult.getPrivileges());
                privileges.setNumRecords(userPrivilegeResult.getPrivileges().size());
                logger.debug("Privileges are");
                logger.debug(userPrivilegeResult.getPrivileges());
            }
            return  privileges;
        } catch (RuntimeFaultFaultMsg e) {
            logger.error("Unable to fetch Privileges");
            throw e;
        }
    }

    public boolean validateSRACertificateFromVault(String encodedCert, String clientId) throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException, Exception {
        // The certificate is decoded and parsed first, so invalid Base64 throws
        // IllegalArgumentException and unparsable bytes throw CertificateException before the
        // vault is consulted. An expired certificate returns false without any vault lookup. The
        // stored secret is compared as text with the input, so only an identical Base64 string
        // matches.
        byte[] decoded = Base64.getDecoder().decode(encodedCert);
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(decoded));
        if (AuthUtils.isCertificateExpired(certificate)) {
            return false;
        }
        // Secrets are keyed per client: client id c1 is stored and looked up as sra_cert_c1, the
        // same naming that addSRACertificateToVault and deleteSRACertificateFromVault use.
        String secretName = "sra_cert_" + clientId;
        boolean isCertificateExists = AuthUtils.checkSecretInVault(secretName);
        if (false == isCertificateExists) {
            logger.info("certificates is not present in vault.");
            return false;
        }

        String certFromVault = AuthUtils.getSecretFromVault(secretName);
        if (null == certFromVault) {
            return false;
        } else if (certFromVault.equals(encodedCert)) {
            logger.info("certificates matched in vault.");
            return true;
        } else {
            logger.error("Certificates do not match");
            return false;
        }
    }

    public String fetchFromVault(String secretName) throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException, Exception {
        // Passes the name to AuthUtils unchanged and logs only that a value was fetched, not the
        // value.
        String valueFromVault = AuthUtils.getSecretFromVaultNewFormat(secretName);
        logger.debug("secret value fetched from vault in VcenterService:fetchFromVault");
        return valueFromVault;
    }

    public boolean addSRACertificateToVault(String encodedCert, String alias) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, Exception {
        logger.info("Entering  addSRACertificateToVault ----");
        // Checks the certificate the same way as validateSRACertificateFromVault before storing
        // it. An existing secret under sra_cert_ plus alias is never overwritten: the method
        // returns false, as it does for an expired certificate, so false alone does not tell the
        // two cases apart. Otherwise the result of addSecretToVault is returned.
        byte[] decoded = Base64.getDecoder().decode(encodedCert);
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(decoded));
        if (AuthUtils.isCertificateExpired(certificate)) {
            logger.info("Certificate is expired");
            return false;
        }
        String secretName = "sra_cert_" + alias;
        boolean isCertificateExists = AuthUtils.checkSecretInVault(secretName);

        if (false == isCertificateExists) {
            logger.info("Certificate is not present in vault");
            return AuthUtils.addSecretToVault(encodedCert, secretName);
        } else {
            logger.info("Certificate is already present in vault");
            return false;
        }
    }

    public boolean deleteSRACertificateFromVault(String alias) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, Exception {
        logger.info("Entering  deleteSRACertificateFromVault ----");
        // Deleting a missing certificate counts as success and returns true, so repeated deletes
        // for one alias all succeed; otherwise the result of deleteSecretFromVault is returned.
        String secretName = "sra_cert_" + alias;
        boolean isCertificateExists = AuthUtils.checkSecretInVault(secretName);
        if (false == isCertificateExists) {
            logger.info("Certificate is not present in vault");
            return true;
        } else {
            logger.info("Certificate is present in vault");
            return AuthUtils.deleteSecretFromVault(secretName);
        }
    }

    @Override
    public Element validateVcenterAndFetchSAMLtoken(String userName, String password, String vCenterHostName)
            throws Exception {
        // Requests a SAML 2.0 assertion from the server's STS endpoint with a WS-Trust Issue
        // message carrying the user name and password, and returns the first Assertion element of
        // the reply, or null if it holds none. Retries happen only for a 500 whose body mentions
        // clock skew; every other failure throws at once.
        logger.info("Fetching SAML token using VC credentials");
        AuthUtils.configureSslVerification();
        // Starts as 401 and keeps the last response code across attempts; if a request fails
        // before any response arrives, the error below reports that 401.
        int responseCode = HttpStatus.UNAUTHORIZED.value();
        // Time Out for the token is 60 mins
        final DateTimeFormatter formatter =
                new DateTimeFormatterBuilder()
                       .appendInstant(3)
                       .toFormatter();
        // Expiry is fixed once from the first reading of the clock; appendInstant(3) prints UTC
        // instants with exactly three fractional digits and a Z suffix.
        ZoneId zoneId = ZoneId.of("UTC");
        LocalDateTime now = LocalDateTime.now(zoneId);
        LocalDateTime expires = now.plusMinutes(60);
        String expires_str = formatter.format(expires.atZone(zoneId).toInstant());
        String now_str = formatter.format(now.atZone(zoneId).toInstant());

        // Retry up to 10 times, one second apart
        for (int i = 0; i < 10; i++) {
            try {
                // Each retry moves the created time one more minute into the past to allow for clock skew
                LocalDateTime created = now.minusMinutes(i);
                String created_str = formatter.format(created.atZone(zoneId).toInstant());
                logger.debug("validateVcenterAndFetchSAMLtoken: current time is " + now_str);
                logger.debug("validateVcenterAndFetchSAMLtoken: created time is " + created_str);
                logger.debug("validateVcenterAndFetchSAMLtoken: expired time is " + expires_str);

                URL stsUrl = new URL("https://" + vCenterHostName + "/sts/STSService");
                // User name and password are XML-escaped before insertion; the Timestamp in the
                // security header and the Lifetime in the body use the same Created and Expires
                // values.
                String xmlBody = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                   + "xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" "
                   + "xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" "
                   + "xmlns:wsa=\"http://www.w3.org/2005/08/addressing\" "
                   + "xmlns:wst=\"http://docs.oasis-open.org/ws-sx/ws-trust/200512\">\n"
                   + "    <soapenv:Header>\n"
                   + "       <wsse:Security soapenv:mustUnderstand=\"1\">\n"
                   + "          <wsu:Timestamp wsu:Id=\"Timestamp\">\n"
                   + "             <wsu:Created>" + created_str + "</wsu:Created>\n"
                   + "             <wsu:Expires>" + expires_str + "</wsu:Expires>\n"
                   + "          </wsu:Timestamp>\n"
                   + "          <wsse:UsernameToken>\n"
                   + "             <wsse:Username>" + StringEscapeUtils.escapeXml10(userName) + "</wsse:Username>\n"
                   + "             <wsse:Password>" + StringEscapeUtils.escapeXml10(password) + "</wsse:Password>\n"
                   + "          </wsse:UsernameToken>\n"
                   + "       </wsse:Security>\n"
                   + "       <wsa:Action>http://docs.oasis-open.org/ws-sx/ws-trust/200512/RST/Issue</wsa:Action>\n"
                   + "       <wsa:To>https://" + vCenterHostName + "/sts/STSService</wsa:To>\n"
                   + "    </soapenv:Header>\n"
                   + "    <soapenv:Body>\n"
                   + "       <wst:RequestSecurityToken>\n"
                   + "          <wst:TokenType>urn:oasis:names:tc:SAML:2.0:assertion</wst:TokenType>\n"
                   + "          <wst:RequestType>http://docs.oasis-open.org/ws-sx/ws-trust/200512/Issue</wst:RequestType>\n"
                   + "          <wst:Lifetime>\n"
                   + "             <wsu:Created>" + created_str + "</wsu:Created>\n"
                   + "             <wsu:Expires>" + expires_str + "</wsu:Expires>\n"
                   + "          </wst:Lifetime>\n"
                   + "       </wst:RequestSecurityToken>\n"
                   + "    </soapenv:Body>\n"
                   + "</soapenv:Envelope>";

                // A new client per attempt, closed in the finally once the body has been read into
                // a string.
                CloseableHttpClient httpClient = HttpClients.createDefault();

                HttpPost post = new HttpPost("https://" + vCenterHostName + "/sts/STSService");
                post.setHeader("Content-Type", "text/xml");
                post.setHeader("SOAPAction", "http://docs.oasis-open.org/ws-sx/ws-trust/200512/RST/Issue");

                post.setEntity(new StringEntity(xmlBody, "UTF-8"));

                String contentStr;
                try {
                    HttpResponse response = httpClient.execute(post);
                    responseCode = response.getStatusLine().getStatusCode();
                    logger.debug("get saml response code is " + responseCode);
                    contentStr = EntityUtils.toString(response.getEntity());
                } finally {
                    httpClient.close();
                }

                // Any non-200 reply is raised with the response body as its message, so the catch
                // below can search that body for the clock-skew text.
                if (responseCode != HttpStatus.OK.value()) {
                    logger.error("Failed to fetch saml with code " + responseCode + " and body " + contentStr);
                    throw new Exception(contentStr);
                }

                // The parser is namespace-aware, which getElementsByTagNameNS needs, and it
                // rejects DOCTYPE declarations and does not load external entities or external
                // DTDs.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                String feature = null;
                feature = "http://xml.org/sax/features/external-general-entities";
                factory.setFeature(feature, false);
                feature = "http://xml.org/sax/features/external-parameter-entities";
                factory.setFeature(feature, false);
                feature = "http://apache.org/xml/features/nonvalidating/load-external-dtd";
                factory.setFeature(feature, false);
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                factory.setXIncludeAware(false);
                factory.setExpandEntityReferences(false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(new InputSource(new StringReader(contentStr)));
                NodeList nodeList =
                        document.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:assertion", "Assertion");
                // item(0) returns null when no Assertion element is present, and that null is
                // returned as is.
                Element samlToken = (Element) nodeList.item(0);
                return samlToken;
            } catch (SocketTimeoutException ex) {
                String msg = substituteMessage(
                        "Host name %s is not reachable.  Ensure that the host IP specified is correct.", vCenterHostName);
                logger.error(msg, ex);
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
            } catch (Exception exp) {
                // Example: a 500 reply whose body contains the clock-skew text sleeps one second
                // and loops with Created one minute earlier; the same text with any other status,
                // or any other message, throws a ResponseStatusException with the received status.
                // A status code that HttpStatus does not define makes valueOf throw
                // IllegalArgumentException instead.
                if (exp.getMessage().contains("This might be due to a clock skew problem")) {
                    if (responseCode == HttpStatus.INTERNAL_SERVER_ERROR.value()) {
                        logger.error("Failed to fetch SAML token from vCenter. Retrying. " + exp);
                        Thread.sleep(1000);
                    } else {
                        logger.error("Failed to get saml token from vCenter. User:- " + userName
                            + " , Status:- " + responseCode
                            + ", Reason:- " + exp.getMessage());
                        // Return HTTP Status code returned instead of 401 with a message like the one below.
                        HttpStatus status = HttpStatus.valueOf(responseCode);
                        throw new ResponseStatusException(status,
                            "Failed to login to vCenter. User:- " + userName
                            + " , Status:- " + responseCode
                            + ", Reason:- " + exp.getMessage());
                    }
                } else {
                    logger.error("Failed to get saml token from vCenter. User:- " + userName
                            + " , Status:- " + responseCode
                            + ", Reason:- " + exp.getMessage());
                    // Return HTTP Status code returned instead of 401 with a message like the one below.
                    HttpStatus status = HttpStatus.valueOf(responseCode);
                    throw new ResponseStatusException(status,
                            "Failed to login to vCenter. User:- " + userName
                            + " , Status:- " + responseCode
                            + ", Reason:- " + exp.getMessage());
                }
            }
        }
        // Reached only after ten consecutive clock-skew retries.
        logger.error("Failed to login to vCenter, User:- " + userName + " , Status:- Failed, Reason:- Failed to fetch SAML token");
        throw new UnauthorizedException("Failed to login to vCenter, User:- " + userName + " , Status:- Failed, Reason:- Failed to fetch SAML token");
    }

    @Override
    public Privileges validateSAMLAndGetPrivileges(String username, String vCenterHostName,
            Element samlToken) throws InvalidLocaleFaultMsg, InvalidLoginFaultMsg,RuntimeFaultFaultMsg {
        // Logs in with the SAML token, reads the privileges on the root folder, then logs out,
        // returning only the privileges. Order matters: the service content is fetched on a port
        // created before any handlers, then the handler resolver is installed and a new port is
        // taken, since JAX-WS applies a resolver only to ports created after it is set.
        logger.info("Fetching cookie");
        AuthUtils.configureSslVerification();

        final ManagedObjectReference SVC_INST_REF = new ManagedObjectReference();
        SVC_INST_REF.setType("ServiceInstance");
        SVC_INST_REF.setValue("ServiceInstance");

        final VimService vimService = new VimService();
        VimPortType vimPort = vimService.getVimPort();
        Map<String, Object> ctxt = AuthUtils.getContext(vimPort, vCenterHostName);
        ServiceContent serviceContent = AuthUtils.getServiceContentForLogin(vimPort, SVC_INST_REF);
        HeaderCookieExtractionHandler cookieExtractor = new HeaderCookieExtractionHandler();
        HeaderHandlerResolver handlerResolver = new HeaderHandlerResolver();
        // The three handlers are registered on the resolver and apply to ports created from this
        // local vimService after setHandlerResolver.
        handlerResolver.addHandler(new TimeStampHandler());
        handlerResolver.addHandler(new SamlTokenHandler(samlToken));
        handlerResolver.addHandler(cookieExtractor);
        vimService.setHandlerResolver(handlerResolver);
        vimPort = vimService.getVimPort();
        ctxt = AuthUtils.getContext(vimPort, vCenterHostName);
        UserSession userSession =
                vimPort.loginByToken(serviceContent.getSessionManager(), null);
        // getPrivileges receives a UserSession holding only the caller's user name, the one field
        // it reads; isRPflow is false, so no cookie is copied from the response context.
        UserSession userSessionobj = new UserSession();
        userSessionobj.setUserName(username);
        Privileges privileges = getPrivileges(userSessionobj, vimPort, false);
        // Logout is reached only when getPrivileges returns normally.
        vimPort.logout(serviceContent.getSessionManager());
        return privileges;
    }

    @Override
    public String createTokenWithPrivileges(String vcenterGuid ,String vmwareApiSessionId, Privileges privileges, String getxTenantId) {
        // Token creation is delegated unchanged to the injected configuration, as in the four
        // methods below.
        return configuration.createTokenWithPrivileges(vcenterGuid, vmwareApiSessionId,privileges,getxTenantId);
    }

    public String createTokenWithSAMLandPrivileges(String vcenterGuid, Privileges privileges, String getxTenantId, Element samlToken) throws Exception {
        return configuration.createTokenWithSAMLandPrivileges(vcenterGuid, privileges, getxTenantId, samlToken);
    }

    public String createCertificateToken(String vcenterGuid , String xTenantId) {
        return configuration.createCertificateToken(vcenterGuid,xTenantId);
    }

    public String createAdminToken(String username ,String uuid) {
        return configuration.createAdminToken(username, uuid);
    }

    public String createToken(String vmwareApiSessiond ,String vcenterGuid , String xTenantId) {
        return configuration.createToken(vmwareApiSessiond,vcenterGuid,xTenantId);
    }

	@Override
	public void refreshSSLContext() throws Exception {
 
	    // Refresh SSL context
	    logger.info("RefreshSSLContext:START");
	    // Reads the key store password from a system property and the trust store secret through
	    // AuthUtils; if either is null the method throws IllegalStateException, otherwise it only
	    // logs completion.
	    String keyStorePassword = System.getProperty("server.ssl.key-store-password");
            String trustStore =
            	AuthUtils.getSecretFromVaultNewFormat("vc_truststore_cert_jks");

            if (keyStorePassword == null || trustStore == null) {
            	logger.error("Key store password or trust store is null");
            	throw new IllegalStateException("Key store password or trust store is null");
            } else {
               logger.info("RefreshSSLContext:END");
            }

	}
}
