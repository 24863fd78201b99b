/*
 * Implements HelloService by putting "Hello " or "Hi " in front of the name; null becomes "null".
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.HelloService;

public class HelloServiceImpl implements HelloService {

	public String hello(String name) {
		return "Hello " + name;
	}

	public String greet(String name) {
		return "Hi " + name;
	}
}
