/*
 * Drives LogLevelController through a standalone MockMvc with PATCH requests to /api/logger/level,
 * then reads the log4j root logger level. One test expects "debug" to set DEBUG; the other expects
 * an unrecognized name to leave the level at INFO.
 */
package com.soltevo.vasa.commons.appmanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

class LogLevelControllerTest {

    /**
     * The standalone setup builds only this controller, with no Spring application context.
     */
    private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new LogLevelController()).build();

    @AfterEach
    void restore() {
        // The root level is global JVM state, so after each test it is set back to ERROR to keep
        // one test's change from leaking into the next.
        Configurator.setRootLevel(Level.ERROR);
    }

    private void patchLevel(String body) throws Exception {
        mvc.perform(patch("/api/logger/level").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk());
    }

    @Test
    void patchSetsRootLogLevel() throws Exception {
        patchLevel("{\"level\":\"debug\"}");
        assertEquals(Level.DEBUG, LogManager.getRootLogger().getLevel());
    }

    @Test
    void unknownLevelFallsBackToInfo() throws Exception {
        patchLevel("{\"level\":\"verbose\"}");
        assertEquals(Level.INFO, LogManager.getRootLogger().getLevel());
    }
}
