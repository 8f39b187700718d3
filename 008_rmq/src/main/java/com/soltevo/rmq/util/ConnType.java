/*
 * Three connection kinds; ConnMgr keeps one open broker connection per constant, and RabbitMQTopic
 * borrows channels under TOPIC.
 */
package com.soltevo.rmq.util;

public enum ConnType {

	TOPIC, SUBSCRIPTION, QUEUE,
}
