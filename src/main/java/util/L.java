/*
 * Static helpers send a message, an exception, both, or a message with parameters to the logger
 * named caver, always at WARNING level.
 */
package util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class L {

	public static void log(String msg) {
		Logger.getLogger("caver").log(Level.WARNING, msg);
	}

	public static void log(Exception ex) {
		Logger.getLogger("caver").log(Level.WARNING, "", ex);
	}

	public static void log(String msg, Exception ex) {
		Logger.getLogger("caver")
				.log(Level.WARNING, msg, ex);
	}
	
	public static void log(String msg, Object[] params){
		Logger.getLogger("caver").log(Level.WARNING, msg, params);
	}

}
