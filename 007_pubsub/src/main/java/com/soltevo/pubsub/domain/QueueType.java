/*
 * The two queue kinds a caller chooses between in Queue.create.
 */
package com.soltevo.pubsub.domain;

public enum QueueType {
	PRIORITY, NORMAL;
}
