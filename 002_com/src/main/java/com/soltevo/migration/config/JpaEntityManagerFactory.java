/*
 * Caches Hibernate session factories in a static map shared by every instance and opens a fresh
 * EntityManager from the cached factory on each call. computeIfAbsent runs the build at most once
 * per key, even with concurrent callers.
 */
package com.soltevo.migration.config;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * JPA entity managers on the legacy appliance's database: the Derby network server on the
 * appliance's address, database vpdb, user app. One factory per address, password and entity set.
 */
public class JpaEntityManagerFactory {

	static final int DB_PORT = 1527;
	static final String DB_NAME = "vpdb";
	static final String DB_USER = "app";

	private static final Map<String, SessionFactory> FACTORIES = new ConcurrentHashMap<>();

	private final Class<?>[] entityClasses;

	public JpaEntityManagerFactory(Class<?>[] entityClasses) {
		this.entityClasses = entityClasses;
	}

	public EntityManager getEntityManager(String host, String password) {
		String url = "jdbc:derby://" + host + ":" + DB_PORT + "/" + DB_NAME;
		// Class names are joined in array order, so the same classes listed in a different order
		// give a separate factory.
		String key = url + "|" + password + "|"
				+ Arrays.stream(entityClasses).map(Class::getName).collect(Collectors.joining(","));
		// A build that throws records no entry, so the next call tries again; the returned
		// EntityManager belongs to the caller.
		return FACTORIES.computeIfAbsent(key, k -> build(url, password)).createEntityManager();
	}

	private SessionFactory build(String url, String password) {
		// The built-in pool holds at most two connections per factory, and hbm2ddl none leaves the
		// schema untouched, so the tables must already exist.
		Configuration configuration = new Configuration()
				.setProperty("hibernate.connection.driver_class", "org.apache.derby.jdbc.ClientDriver")
				.setProperty("hibernate.connection.url", url)
				.setProperty("hibernate.connection.username", DB_USER)
				.setProperty("hibernate.connection.password", password)
				.setProperty("hibernate.connection.pool_size", "2")
				.setProperty("hibernate.dialect", "org.hibernate.dialect.DerbyTenSevenDialect")
				.setProperty("hibernate.hbm2ddl.auto", "none");
		for (Class<?> entityClass : entityClasses) {
			configuration.addAnnotatedClass(entityClass);
		}
		return configuration.buildSessionFactory();
	}
}
