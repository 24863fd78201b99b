/*
 * Pairs a topic id with a subscription value, both stored as strings. Neither is parsed, so any
 * text, including null, is kept as set.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class TopicId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String topicId;
	private String subcribed;
	public String getTopicId() {
		return topicId;
	}
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
	public String getSubcribed() {
		return subcribed;
	}
	public void setSubcribed(String subcribed) {
		this.subcribed = subcribed;
	}
}
