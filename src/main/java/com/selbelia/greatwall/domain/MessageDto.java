/*
 * Carries the fields of one outgoing SMS request, and toString renders them as a SOAP envelope in
 * which escapeXml escapes every field value. The element order and the constant subCode are fixed
 * in toString, so callers only fill the seven properties and then take the string.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class MessageDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String psw;
	private String fd;
	private String sd;
	private String td;
	private String mobile;
	private String message;
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final String getPsw() {
		return psw;
	}
	public final void setPsw(String psw) {
		this.psw = psw;
	}
	public final String getFd() {
		return fd;
	}
	public final void setFd(String fd) {
		this.fd = fd;
	}
	public final String getSd() {
		return sd;
	}
	public final void setSd(String sd) {
		this.sd = sd;
	}
	public final String getTd() {
		return td;
	}
	public final void setTd(String td) {
		this.td = td;
	}
	public final String getMobile() {
		return mobile;
	}
	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public final String getMessage() {
		return message;
	}
	public final void setMessage(String message) {
		this.message = message;
	}

	/** 转义XML特殊字符，null原样返回 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so that the entities added by later replacements are not
		// escaped again. For example, a<b&c becomes a&lt;b&amp;c, whereas replacing & last would
		// turn &lt; into &amp;lt;.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<soapenv:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sms=\"http://smsnewaddsubcode.webservice.ema.ctc.com\">");
		sb.append("<soapenv:Header/><soapenv:Body><sms:sendSms soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
		// A null field reaches StringBuilder.append as a null String and is written as the text
		// null inside the element, not as an empty or omitted element.
		sb.append("<account xsi:type=\"xsd:string\">").append(escapeXml(this.getId())).append("</account>");
		sb.append("<password xsi:type=\"xsd:string\">").append(escapeXml(this.getPsw())).append("</password>");
		sb.append("<firstDeptId xsi:type=\"xsd:string\">").append(escapeXml(this.getFd())).append("</firstDeptId>");
		sb.append("<secondDeptId xsi:type=\"xsd:string\">").append(escapeXml(this.getSd())).append("</secondDeptId>");
		sb.append("<thirdDeptId xsi:type=\"xsd:string\">").append(escapeXml(this.getTd())).append("</thirdDeptId>");
		sb.append("<message xsi:type=\"urn:MtNewMessage\" xmlns:urn=\"urn:SmsNewOperatoraddsubCode\">");
		// This reads the field directly while the other values go through getters; the getters are
		// final, so the output is the same either way.
		sb.append("<phoneNumber xsi:type=\"xsd:string\">").append(escapeXml(this.mobile)).append("</phoneNumber>");
		sb.append("<content xsi:type=\"xsd:string\">").append(escapeXml(this.getMessage())).append("</content>");
		sb.append("</message>");
		// This value is constant and does not come from any field.
		sb.append("<subCode xsi:type=\"xsd:string\">7</subCode>");
		sb.append("</sms:sendSms></soapenv:Body>");
		sb.append("</soapenv:Envelope>");
		return sb.toString();
	}
}
