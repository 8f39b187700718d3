package com.soltevo.vasa.commons;

import static com.soltevo.vasa.commons.VasaCommonsConstants.CORRELATION_ID;
import static com.soltevo.vasa.commons.VasaCommonsConstants.CORRELATION_ID_NAME;

import feign.RequestTemplate;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Propagates the correlation id to outgoing feign requests in the x-correlation-id header,
 * taken from the inbound REST request or, failing that, from the thread context (AMQP tasks),
 * so that log lines of related requests can be tied together.
 */

@Configuration
public class CorrelationIDInterceptor implements feign.RequestInterceptor {
    private static Logger logger = LogManager.getLogger(CorrelationIDInterceptor.class);

    @Override
    public void apply(RequestTemplate requestTemplate) {
        ServletRequestAttributes servletRequestAttributes =
                (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        //rest to rest correlation id propagate.
        if (servletRequestAttributes != null && servletRequestAttributes.getRequest() !=null
                && StringUtils.hasText(servletRequestAttributes.getRequest().getHeader(CORRELATION_ID_NAME))) {
            logger.debug("CorrelationIDInterceptor: rest to rest correlation id propagate with correlationId = {}",
                    servletRequestAttributes.getRequest().getHeader(CORRELATION_ID_NAME));
            requestTemplate.header(CORRELATION_ID_NAME,servletRequestAttributes.getRequest().getHeader(CORRELATION_ID_NAME));
        } else if (ThreadContext.get(CORRELATION_ID) != null) { //amqp task  to rest correlation id propagate.
            logger.debug("CorrelationIDInterceptor: amqp task  to rest correlation id propagate with correlationId = {}",
                    ThreadContext.get(CORRELATION_ID));
            requestTemplate.header(CORRELATION_ID_NAME, ThreadContext.get(CORRELATION_ID));
        }
    }
}
