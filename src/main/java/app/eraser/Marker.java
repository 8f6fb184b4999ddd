/*
 * Empty interface with no methods, implemented by HolderWrapper.
 */
package app.eraser;

public interface Marker {}
