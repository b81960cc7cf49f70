/*
 * Declares a file-private tag constant, visible only within this file.
 */
package com.ixvovex.project.net

private const val TAG: String = "IStateObserver"
