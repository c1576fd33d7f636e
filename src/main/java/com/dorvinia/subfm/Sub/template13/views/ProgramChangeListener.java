package com.dorvinia.subfm.Sub.template13.views;

import com.dorvinia.subfm.model.Program;

/**
 * Hears the play bar's program change or update.
 */
public interface ProgramChangeListener {
	void onProgramChanged(Program program);
}
