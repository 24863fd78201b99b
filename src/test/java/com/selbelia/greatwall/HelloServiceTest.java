/*
 * Checks over SOAP that HelloService answers hello with "Hello " and greet with "Hi " in front of
 * the name.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelloServiceTest extends ServerTestBase {

	@Test
	public void helloAndGreet() {
		HelloService hello = client(HelloService.class);
		assertEquals("Hello Greatwall", hello.hello("Greatwall"));
		assertEquals("Hi Greatwall", hello.greet("Greatwall"));
	}
}
