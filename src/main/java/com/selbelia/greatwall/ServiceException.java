/*
 * Checked exception whose constructors pass the message, and optionally the causing throwable,
 * unchanged to Exception.
 */
package com.selbelia.greatwall;

/**
 * Title: ServiceException
 * Description:服务调用异常，以简短信息返回调用方
 */
public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
