/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its entry point. It
 * hands the config on to the tree's com.testin.agent.a.AgentInitializer; the report server is
 * not reachable from here.
 */
package com.testin.agent;

import com.testin.agent.a.AgentInitializer;
import com.testin.agent.a.h;

/**
 * Starts crash reporting with the given config.
 */
public class TestinAgent {

	public static void init(TestinAgentConfig config) {
		h.a = config;
		h.b = config.context.getApplicationContext();
		new AgentInitializer().init(h.b);
	}
}
