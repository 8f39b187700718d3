/*
 * Exposes a PATCH endpoint that changes the root log level of the running Log4j configuration,
 * taking the level name from a JSON body.
 */
package com.soltevo.vasa.commons.appmanagement;

import javax.validation.Valid;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController("/")
public class LogLevelController {
    @RequestMapping(value = "/api/logger/level", consumes = "application/json", method = RequestMethod.PATCH)
    public ResponseEntity<Void> setLogLevel(@Valid @RequestBody LogLevelRequest logLevel) {
        // A null or unknown name falls back to INFO, so "verbose" sets INFO, while "debug" sets
        // DEBUG because the match ignores case.
        Level level = Level.toLevel(logLevel.getLogLevel(), Level.INFO);
        Configurator.setRootLevel(level);
        return ResponseEntity.ok().build();
    }
}
