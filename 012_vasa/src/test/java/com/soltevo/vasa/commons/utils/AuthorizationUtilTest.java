/*
 * Tests AuthorizationUtil by putting a bearer JWT, signed with a fixed test key, on a mock request
 * bound to the current thread and then reading the claims back. The tests cover claim lookup, the
 * rule that every requested privilege must be held, a thread-local tenant winning over the token,
 * and the case with no token.
 */
package com.soltevo.vasa.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.MacSigner;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class AuthorizationUtilTest {

    private final AuthorizationUtil authorizationUtil = new AuthorizationUtil();

    private void requestWithToken(String claims) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // JwtHelper.encode signs the JSON claims with HMAC, and the encoded token goes in the
        // Authorization header after "Bearer ".
        request.addHeader("Authorization", "Bearer " + JwtHelper.encode(claims, new MacSigner("test-signing-key")).getEncoded());
        // Binds the mock request to the current thread so code running on this thread can reach
        // its header.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @AfterEach
    void clear() {
        // Both the request binding and the thread-local map live on the thread, so each test
        // clears them to keep them from leaking into the next test.
        RequestContextHolder.resetRequestAttributes();
        ThreadLocalInfo.cleanThreadLocalMap();
    }

    @Test
    void readsClaimsOfTheRequestToken() {
        requestWithToken("{\"vcenter-guid\":\"vc-1\",\"x-tenant-id\":\"tenant-1\",\"privileges\":[\"Datastore.Read\",\"VM.Edit\"]}");

        assertEquals("vc-1", authorizationUtil.getVcenterGuid());
        assertEquals("tenant-1", authorizationUtil.getTenantId());
        assertTrue(authorizationUtil.hasPrivilege(List.of("VM.Edit")));
        // Host.Config is not in the token, so asking for both privileges fails: every listed
        // privilege must be held.
        assertFalse(authorizationUtil.hasPrivilege(List.of("VM.Edit", "Host.Config")));
    }

    @Test
    void tenantOfTheThreadComesBeforeTheToken() {
        requestWithToken("{\"x-tenant-id\":\"tenant-1\"}");
        authorizationUtil.setTenantIDinThreadLocal("tenant-2");

        assertEquals("tenant-2", authorizationUtil.getTenantId());
    }

    @Test
    void noTokenGivesNoClaims() {
        assertNull(authorizationUtil.getVcenterGuid());
        assertNull(authorizationUtil.getPrivileges());
    }

    @Test
    void noTokenIsDeniedAPrivilege() {
        assertThrows(AuthorizationFailureException.class, () -> authorizationUtil.hasPrivilege(List.of("VM.Edit")));
    }
}
