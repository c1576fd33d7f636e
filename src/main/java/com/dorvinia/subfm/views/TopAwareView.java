package com.dorvinia.subfm.views;

/**
 * A view or page that tells whether its content is scrolled to the top.
 */
public interface TopAwareView {

	boolean isAtTop();

}
