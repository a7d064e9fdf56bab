package com.jalnevo;

import com.jalnevo.constants.JalnevoConstants;

/**
 * The schedule screens reach the shared helpers (isNetworkAvailable, ...) under this name.
 */
public class MyConstant extends JalnevoConstants {
}
