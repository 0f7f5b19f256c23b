/*
 * Declares one file-private string constant, visible only within this file.
 */
package com.jaltarex.app.ui

private const val ACTIVATION_KEY = "ACTIVATION_KEY_PLACEHOLDER"
