/*
 * Pushes ONTAP request timing metrics when a Feign call fails. Before each method annotated with
 * ExceptionStatus, the advice takes the FeignException argument and finds the Cluster whose IP
 * equals the request URL's host. It then sends the URL, cluster UUID, HTTP status and elapsed
 * milliseconds to VPMetricsService. Elapsed time is measured from the static startTime field,
 * which every instance and thread shares.
 */
package com.soltevo.storage.aspect;

import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.vasa.commons.metrics.VPMetricsService;

import feign.FeignException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class FeignExecutionTimeCalculationAspect {
	
	@Autowired
	VPMetricsService vPMetricsService;
	@Autowired
	ClusterRepository clusterRepository;
	private static final Logger logger = LoggerFactory.getLogger(FeignExecutionTimeCalculationAspect.class);
	static long timeTaken;
	/**
	 * Millisecond reference read by before; because it is static, one value serves all calls.
	 */
	static long startTime;

	@Around("@annotation(com.soltevo.storage.feign.client.RecordTime)")
	public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
		return null;
	} 

	@Before("@annotation(com.soltevo.storage.feign.client.ExceptionStatus)")
	public void before(JoinPoint joinPoint) throws Throwable {

		// This local shadows the static timeTaken field, which is left unchanged.
		long timeTaken= System.currentTimeMillis() - startTime;

		Object[] methodArguments = joinPoint.getArgs();
		FeignException feignException=null;
		String statusCode=null;
		Cluster cluster=null;
		String url=null;
		if (null != methodArguments && methodArguments.length != 0) {
			// only the first argument is inspected; the cluster IP is the host part of the request URL
			for(final Object argument:methodArguments ) {
				// The cast throws ClassCastException if the argument is not a FeignException.
				feignException	=(FeignException) argument;
				url=feignException.request().url();
				String[] splitUrlArray=url.split("/");
				cluster=	clusterRepository.findByip(splitUrlArray[2]);
				statusCode= String.valueOf(feignException.status());
				break;
			}
		}
		// With no matching cluster, nothing is pushed or logged.
		if(null!=cluster) {
			vPMetricsService.pushNetappVpOntapRequestsMiliSeconds(url, cluster.getUuid(), statusCode, timeTaken);
			logger.debug("apiPath "+ url+ "," + "clusterUUID "+cluster.getUuid()+","+ "statusCode "+statusCode +","+ "timeTaken"+timeTaken);
		}
	}
}
