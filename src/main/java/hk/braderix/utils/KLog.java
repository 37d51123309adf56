/*
 * Logging front end for Android's Log that prints only while Acs.debug is set. The short forms
 * stamp the message with the current HH:mm:ss time and, when given an object or class, the part of
 * its class name from the last dot. They then pass the text to the tag-taking d, e or i under a
 * fixed default tag. Those tag-taking forms also hand the message to write2file, whose bodies are
 * empty.
 */
package hk.braderix.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("unused")
public class KLog {
	static private boolean write;
	private static String pattern = "HH:mm:ss";
	private static SimpleDateFormat df = new SimpleDateFormat(pattern);
    private static String tag = "braderix dev";

	public static void write2file(String string) {
	}

	public static void write2file(String string, Exception ex) {
	}

	/**
	 * The Android Log call is gated on Acs.debug, but write2file runs either way.
	 */
	public static void d(String tag, String msg) {
		if (Acs.debug)
			Log.d(tag, msg);
		write2file(msg);
	}

	public static void e(String tag, String msg) {
		if (Acs.debug)
			Log.e(tag, msg);
		write2file(msg);
	}

	public static void i(String tag, String msg) {
		if (Acs.debug)
			Log.i(tag, msg);
		write2file(msg);
	}

	/**
	 * When debug is off this returns at once, so nothing reaches write2file.
	 */
	public static void d(String s) {
		if (Acs.debug) {
			s = df.format(Calendar.getInstance().getTime()) + " " + s;
			KLog.d(tag, s);
		}
	}

	public static void e(String s) {
		if (Acs.debug) {
			s = df.format(Calendar.getInstance().getTime()) + " " + s;
			e(tag, s);
		}
	}

	public static void i(String s,Object o) {
		if (Acs.debug) {
            String cfn = o.getClass().getName();
            // The substring keeps the dot, so an object of class a.b.Foo is tagged ".Foo".
            String t = cfn.substring(cfn.lastIndexOf(".")) ;
			s = df.format(Calendar.getInstance().getTime()) + " " +t+ " "+s;
			i(tag, s);
		}
		// Runs outside the debug check, so it receives the stamped text when debug is on and the
		// bare message when debug is off.
		write2file(s);

	}

	public static void d(String s,Object o) {
		if (Acs.debug) {
			String cfn = o.getClass().getName();
			String t = cfn.substring(cfn.lastIndexOf(".")) ;
			s = df.format(Calendar.getInstance().getTime()) + " " +t+ " "+s;
			d(tag, s);
		}
	}

	/**
	 * ex must be non-null while debug is on, because its message is read without a check.
	 */
	public static void e(String s, Exception ex) {
		if (Acs.debug) {
			s = df.format(Calendar.getInstance().getTime()) + " " + s + ", error " + ex.getMessage();
			e(tag, s);
			ex.printStackTrace();
		}
	}

	public static void i(String s) {
		if (Acs.debug) {
			s = df.format(Calendar.getInstance().getTime()) + " " + s;
			i(tag, s);
		}
	}

	public static void e(String s, Exception ex, Object obj) {
		// Delegates with the default tag; obj has static type Object, so the Object overload below
		// is chosen.
		e(tag, s, ex, obj);
	}

	public static void e(String tag, String s, Exception ex, Class cls) {
		if (Acs.debug) {
            String cfn = cls.getName();
            String t = cfn.substring(cfn.lastIndexOf(".")) ;
			s = df.format(Calendar.getInstance().getTime()) + " " + t+ " "+s+ ", error " + ex.getMessage();
			e(tag, s);
			ex.printStackTrace();
		}

	}

	public static void e(String tag, String s, Exception ex, Object obj) {
		if (Acs.debug) {
            String t = "";
            // A null obj leaves the class part empty, and a null ex logs the message without an
            // error suffix or stack trace.
            if(obj != null) {
                String cfn = obj.getClass().getName();
                t = cfn.substring(cfn.lastIndexOf(".")) ;
            }
            s = df.format(Calendar.getInstance().getTime()) + " " + t+ " "+s;
            if(ex != null){
                s = s + ", error " + ex.getMessage();
                e(tag, s);
                ex.printStackTrace();
            }else{
                e(tag, s);
            }
		}
	}

}
