package com.soltevo.vasa.vvol.api;

import org.springframework.stereotype.Component;

/**
 * Empty Spring component registered under the name "apiBeanFinder".
 */
@Component("apiBeanFinder")
public class APIBeanFinder
{
}
