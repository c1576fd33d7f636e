package com.dorvinia.subfm.model;

/**
 * A program's stored details.
 */
public final class ProgramInfo {

	public String title;

}
