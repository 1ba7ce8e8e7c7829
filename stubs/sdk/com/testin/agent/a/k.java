/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its network calls. The
 * report server is not reachable from here, so they answer as an unreachable server does.
 */
package com.testin.agent.a;

/**
 * Posts to the report server.
 */
public class k {

	/** Sends body to url; false: not sent. */
	public static boolean b(String url, String body, String tag, int timeout) {
		return false;
	}

	/** Sends body to url and returns the answer; null: no answer. */
	public static String a(String url, String body, String tag, int timeout) {
		return null;
	}
}
