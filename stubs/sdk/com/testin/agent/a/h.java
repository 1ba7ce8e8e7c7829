/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): the agent's shared
 * state, as the tree's AgentInitializer reads it.
 */
package com.testin.agent.a;

import android.content.Context;

import com.testin.agent.TestinAgentConfig;

/**
 * The config and application context the agent was started with, and its session.
 */
public class h {

	public static TestinAgentConfig a;
	public static Context b;
	/** Set once setup has finished. */
	public static boolean e_2;

	private static h session;

	public static h a() {
		if (session == null) {
			session = new h();
		}
		return session;
	}

	/** Starts the session. */
	public void b() {
		com.testin.agent.e.f.b("Session start.");
	}
}
