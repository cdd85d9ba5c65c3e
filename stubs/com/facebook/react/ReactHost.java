// Stand-in for React Native (the host that loads this code; see README).
// The host of the new architecture, which this app leaves off.
package com.facebook.react;

/**
 * Declares no methods here, unlike React Native's ReactHost.
 */
public interface ReactHost {}
