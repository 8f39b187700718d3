/*
 * Servlet filter, ordered ahead of other filters, that puts a correlation id and a job id taken
 * from each request into the logging context through MDCUtil before the rest of the chain runs, so
 * log lines written on the same thread during the request can carry them. Once the chain returns,
 * it removes only the job id.
 */
package com.soltevo.vasa.commons.filters;

import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vasa.commons.utils.RequestHeaderUtility;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(Ordered.HIGHEST_PRECEDENCE)
public class MDCFilter implements Filter {

    private static final Logger logger = LogManager.getLogger(MDCFilter.class);

    @Autowired
    MDCUtil mdcUtil;

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response,
                         final FilterChain chain) throws IOException, ServletException {
        String correlationId = RequestHeaderUtility.getOrGenerateCorrelationId(request);
        logger.debug("correlation id being set in threadlocal = {}", correlationId);
        // Both values are set before chain.doFilter so they are in place for all logging the
        // request causes further down the chain.
        mdcUtil.addCorrelationId(correlationId);
        mdcUtil.addJobId(RequestHeaderUtility.getJobId(request));
        //Processing Servlet Now
        chain.doFilter(request, response);
        mdcUtil.clearJobId();
    }

    public void destroy() {
    }

}
