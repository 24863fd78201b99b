/*
 * Serializable bean pairing a topic id with its name; both are strings, null until set, with no
 * validation.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class Topic implements Serializable {
	private static final long serialVersionUID = 1L;
	private String topicId;
	private String topicName;
	public String getTopicId() {
		return topicId;
	}
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
	public String getTopicName() {
		return topicName;
	}
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
}
