/*
 * Wraps android.util.Log so that all app logging passes through one switch: each overload writes
 * only when outputFlag is true, taking the Log level from the T value and using either a
 * caller-given tag or the fixed tag.
 */
package jp.zentaro.fives.utill;

import android.util.Log;

public class LogZentaro {
    public enum T{E, W, D, I, V}

    private static String TAG = "Zentaro";

    /**
     * Starts false and nothing here sets it, so as shown every call to log does nothing.
     */
    private static boolean outputFlag = false;

    public static void log(T t, String tag, String msg){
        if(outputFlag){
            switch (t){
                case E:
                    Log.e(tag, msg);
                    break;
                case W:
                    Log.w(tag, msg);
                    break;
                case D:
                    Log.d(tag, msg);
                    break;
                case I:
                    Log.i(tag, msg);
                    break;
                case V:
                    Log.v(tag, msg);
                    break;
            }
        }
    }

    /**
     * Same as the method above, but always uses the fixed tag "Zentaro".
     */
    public static void log(T t, String msg){
        if(outputFlag){
            switch (t){
                case E:
                    Log.e(TAG, msg);
                    break;
                case W:
                    Log.w(TAG, msg);
                    break;
                case D:
                    Log.d(TAG, msg);
                    break;
                case I:
                    Log.i(TAG, msg);
                    break;
                case V:
                    Log.v(TAG, msg);
                    break;
            }
        }
    }

    /**
     * Shortest form, always verbose level with the fixed tag: log("x") acts like log(T.V, "x").
     */
    public static void log(String msg){
        if(outputFlag){
            Log.v(TAG, msg);
        }
    }
}
