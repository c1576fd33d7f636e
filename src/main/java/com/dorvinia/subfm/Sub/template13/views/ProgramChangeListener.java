package com.dorvinia.subfm.Sub.template13.views;

/**
 * Hears the play bar's program change; nothing of it is called.
 */
public interface ProgramChangeListener {
}
