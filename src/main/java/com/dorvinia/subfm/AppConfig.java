/*
 * Holds the app's package name as a shared constant.
 */
package com.dorvinia.subfm;

/**
 * App-wide constants.
 */
public final class AppConfig {

	public static final String PACKAGE_NAME = "com.dorvinia.subfm";

}
