/*
 * Puts the vCenter id from AuthorizationUtil into the log4j thread context of each incoming Spring
 * MVC request before its handler runs.
 */
package com.soltevo.vasa.commons;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

@Component
public class RequestInterceptor implements HandlerInterceptor {
    private static final Logger log = LogManager.getLogger(RequestInterceptor.class);
    /**
     * Spring calls this before each handler, and a new AuthorizationUtil is made for every
     * request.
     */
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        AuthorizationUtil authUtil = new AuthorizationUtil();
        try {
            ThreadContext.put(VasaCommonsConstants.VCENTER_ID,
                    authUtil.getVcenterGuid());
        } catch (Exception e) {
            // Clearing the key means a value left on this thread by an earlier request is not
            // carried into this one.
            ThreadContext.remove(VasaCommonsConstants.VCENTER_ID);
            log.error("failed to set the vcguid in the thread context, ", e);
        }
        // Always returns true, so a lookup failure is only logged and the request still proceeds.
        return true;
    }
}
