// Stand-in for vCenter: the JAX-WS style ports (vim, pbm, sms); each call goes to the stand-in server as JSON.
package vcstub;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLSocketFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.MessageContext;

public class Port implements InvocationHandler {
    public static final String SSL_FACTORY = "com.sun.xml.ws.transport.https.client.SSLSocketFactory";
    private final Map<String, Object> request = new HashMap<>();
    private final Map<String, Object> response = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final String prefix;
    private String session;

    private Port(String prefix, HandlerResolver resolver) {
        this.prefix = prefix;
        if (resolver != null) handlers.addAll(resolver.getHandlerChain(null));
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type, HandlerResolver resolver) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type, BindingProvider.class },
                new Port(type.getSimpleName(), resolver));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        switch (m.getName()) {
            case "getRequestContext": return request;
            case "getResponseContext": return response;
            // These two give null here, unlike JAX-WS ports, which return the binding and the
            // endpoint reference.
            case "getBinding": return null;
            case "getEndpointReference": return null;
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            case "toString": return prefix + "@" + request.get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
            default: break;
        }
        Rpc rpc = new Rpc((String) request.get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
        rpc.sslFactory = (SSLSocketFactory) request.get(SSL_FACTORY);
        Map<String, List<String>> headers = (Map<String, List<String>>) request.get(MessageContext.HTTP_REQUEST_HEADERS);
        String cookie = headers == null || headers.get("Cookie") == null ? null : String.join(";", headers.get("Cookie"));
        rpc.session = cookie != null ? Rpc.sessionFromCookie(cookie) : session;
        Ctx out = new Ctx(true);
        // Handlers see a plain map with no SOAP message, and their return value is ignored,
        // whereas JAX-WS stops the chain when a handler returns false.
        for (Handler h : handlers) h.handleMessage(out);
        JsonNode result;
        try {
            result = rpc.call(out.extra, prefix + "." + m.getName(), args == null ? new Object[0] : args);
        } catch (Rpc.Fault f) {
            for (Class<?> e : m.getExceptionTypes())
                if (e.getSimpleName().equals(f.type + "FaultMsg"))
                    throw (Throwable) e.getConstructor(String.class).newInstance(f.getMessage());
            for (Class<?> e : m.getExceptionTypes())
                if (e.getSimpleName().equals("RuntimeFaultFaultMsg"))
                    throw (Throwable) e.getConstructor(String.class).newInstance(f.type + ": " + f.getMessage());
            throw new javax.xml.ws.WebServiceException(f.type + ": " + f.getMessage());
        } finally {
            Map<String, List<String>> in = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            if (rpc.responseHeaders != null) rpc.responseHeaders.forEach((k, v) -> { if (k != null) in.put(k, v); });
            response.put(MessageContext.HTTP_RESPONSE_HEADERS, in);
        }
        // The session is kept unless session maintenance is set to false, the opposite of the
        // JAX-WS default.
        if (Boolean.TRUE.equals(request.getOrDefault(BindingProvider.SESSION_MAINTAIN_PROPERTY, true)) || session == null)
            session = rpc.session;
        Ctx back = new Ctx(false);
        back.put(MessageContext.HTTP_RESPONSE_HEADERS, response.get(MessageContext.HTTP_RESPONSE_HEADERS));
        for (Handler h : handlers) h.handleMessage(back);
        if (m.getReturnType() == void.class || result == null || result.isNull()) return null;
        if (m.getReturnType() == Object.class && result.has("type") && result.has("value"))
            return Rpc.M.convertValue(result, com.vmware.vim25.ManagedObjectReference.class);
        return Rpc.M.convertValue(result, Rpc.M.getTypeFactory().constructType(m.getGenericReturnType()));
    }

    public static class Ctx extends HashMap<String, Object> implements MessageContext {
        public final Map<String, Object> extra = new HashMap<>();

        Ctx(boolean outbound) { put(MESSAGE_OUTBOUND_PROPERTY, outbound); }

        public void setScope(String name, Scope scope) { }
        public Scope getScope(String name) { return Scope.APPLICATION; }
    }
}
