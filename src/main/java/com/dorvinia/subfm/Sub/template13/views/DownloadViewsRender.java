package com.dorvinia.subfm.Sub.template13.views;

/**
 * Renders a download elsewhere; nothing of it is called.
 */
public interface DownloadViewsRender {
}
