/*
 * Exposes the inherited VasaServiceImpl behavior under a second Spring bean name, vasa5Service,
 * without overriding anything.
 */
package com.soltevo.vasa.vvol.ws;

import org.springframework.stereotype.Service;

@Service("vasa5Service")
public class Vasa5ServiceImpl extends VasaServiceImpl {
}
