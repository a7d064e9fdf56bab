package com;

import android.app.Application;

/**
 * The application object Splash creates and starts before anything else runs.
 */
public class MyPersonalApp extends Application {
}
