/*
 * Sends log messages to Android's Log under a single tag through one single-thread executor, so
 * calls return without writing and entries appear in submission order. The dd variants submit only
 * when the level is DEBUG or the internal logging flag is set; the other methods always submit.
 * The level starts at INFO and is changed through setLevel.
 */
package com.akamai.android.sdk;

import android.content.Context;
import android.util.Log;

import com.akamai.android.AkaLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logger {												
														
	/**
	 * A single worker thread keeps log entries in the order they were submitted.
	 */
	protected final static ExecutorService sLogThread = Executors.newSingleThreadExecutor();

	public enum LEVEL {
		INFO,
		DEBUG
	}
	
	/**
	 * Volatile so that the unsynchronized level checks in dd and checkIfDebug see the latest value
	 * written by setLevel.
	 */
	private static transient volatile LEVEL currentLevel = LEVEL.INFO;

	/**
	 * Throws a checked Exception unless the level is DEBUG.
	 */
	protected static void checkIfDebug() throws Exception {
		if (currentLevel != LEVEL.DEBUG) {
			throw new Exception(
					"Not allowed in INFO mode. Set log mode to DEBUG.");
		}
	}

	public static void d(final String message) {
		
		sLogThread.submit(new Runnable() {
			@Override
			public void run() {
				Log.d("AkaSDKLogger", message);				
			} 
		});	
	}

	public static void dd(final String message) {
		// The level is checked on the caller's thread at call time, so a message already queued is
		// still written if the level changes later.
		if (currentLevel == LEVEL.DEBUG || AkaLogger.enableInternalLogging)				
		sLogThread.submit(new Runnable() {
			@Override
			public void run() {
				Log.d("AkaSDKLogger", message);				
			} 
		});
	}
	
	public static void e(final String message) {
		
		sLogThread.submit(new Runnable() {
			@Override
			public void run() {
				Log.e("AkaSDKLogger", message);				
			} 
		});	
	}
	
	public static LEVEL getCurrentLogLevel() {
		return currentLevel;
	}

	public static void i(final String message) {
		
		sLogThread.submit(new Runnable() {
			@Override
			public void run() {
				Log.i("AkaSDKLogger", message);				
			} 
		});	
	}
	
	@Deprecated	
	public static void logCurrentConfiguration(final Context ctx) throws Exception {
		// Both deprecated methods only log an error message and do not use the context.
		e("Deprecated. Use MapLogger:logCurrentConfiguration");
	}
	
	@Deprecated	
	public static void logExistingContent(final Context ctx) throws Exception {
		e("Deprecated. Use MapLogger:logExistingContent");
	}
	
	public static void setLevel(LEVEL level) {
		
		synchronized(Logger.class) {
			currentLevel = level;
		}
	}
	
	public static void w(final String message) {
		
		sLogThread.submit(new Runnable() {
			@Override
			public void run() {
				Log.w("AkaSDKLogger", message);				
			} 
		});	
	}
	
    // Exception passing logging
    public static void d(final String message, final Throwable ex)
    {
    	sLogThread.submit(new Runnable() {
  			@Override
  			public void run() {
  				Log.d("AkaSDKLogger", message, ex);				
  			} 
  		});	
    }

    public static void e(final String message, final  Throwable ex)
    {
    	sLogThread.submit(new Runnable() {
  			@Override
  			public void run() {
  				Log.e("AkaSDKLogger", message, ex);				
  			} 
  		});	
    }

    public static void i(final String message, final  Throwable ex)
    {
    	sLogThread.submit(new Runnable() {
  			@Override
  			public void run() {
  				Log.i("AkaSDKLogger", message, ex);				
  			} 
  		});	
    }

    public static void w(final String message, final Throwable ex)
    {
    	sLogThread.submit(new Runnable() {
  			@Override
  			public void run() {
  				Log.w("AkaSDKLogger", message, ex);				
  			} 
  		});	
    }

    //Object Passing Logging
    public static void d(final Object... message) {
        sLogThread.submit(new Runnable() {
            @Override
            public void run() {
                // Joins the arguments with ": ", so d("A", 5, null) writes "A: 5: null". A first
                // argument whose text is empty leaves the builder empty, so the next one is
                // appended without a separator.
                StringBuilder sb = new StringBuilder();
                for (Object o : message) {
                    if (sb.length() == 0) {
                        sb.append(o);
                    } else {
                        sb.append(": ").append(o);
                    }
                }
                Log.d("AkaSDKLogger", sb.toString());
            }
        });
    }

    public static void dd(final Object... message)
    {
        // Skipped entirely, without building the message, when neither DEBUG level nor internal
        // logging is on.
        if (currentLevel == LEVEL.DEBUG || AkaLogger.enableInternalLogging) {
            sLogThread.submit(new Runnable() {
                @Override
                public void run() {
                    StringBuilder sb = new StringBuilder();
                    for (Object o : message) {
                        if (sb.length() == 0) {
                            sb.append(o);
                        } else {
                            sb.append(": ").append(o);
                        }
                    }
                    Log.d("AkaSDKLogger", sb.toString());
                }
            });
        }
    }
    public static void dd(final String message, final Throwable ex)
    {
	    if(currentLevel == LEVEL.DEBUG || AkaLogger.enableInternalLogging)
	    sLogThread.submit(new Runnable() {
	    @Override
	    public void run() {
	    Log.d("AkaSDKLogger", message, ex);
	    }
	    });
    }


}
