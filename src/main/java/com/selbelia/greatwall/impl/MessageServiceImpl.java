/*
 * Stores app messages in the message table and pushes them to devices through the JPush client.
 * Text messages are sent by posting a MessageDto's string form to an HTTP SMS gateway, and queued
 * ones come from sms_queue. The user, group, org, topic and audit senders all go through send.
 * send resolves the devices, writes one message row per device under a shared batch id, and pushes
 * only to online devices. Offline rows stay at status 0 until sendQueuegMessage pushes them and
 * sets 1; pull and getMessages set 2.
 */
package com.selbelia.greatwall.impl;

import cn.jiguang.common.ClientConfig;
import cn.jpush.api.JPushClient;
import cn.jpush.api.push.model.Message;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.Notification;

import com.alibaba.fastjson.JSON;
import com.selbelia.greatwall.MessageService;
import com.selbelia.greatwall.MobileService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.MessageDto;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Title: MessageServiceImpl
 * Description:消息(表message)经极光推送(无head时为安全推送)，短信(表sms_queue)经EMA短信网关
 */
public class MessageServiceImpl implements MessageService {

	/**
	 * The aliases are quoted, so the returned maps and the JSON built from them use camelCase
	 * keys.
	 */
	private static final String MESSAGE_COLUMNS = "SELECT id AS \"id\", batch AS \"batch\", reg_id AS \"regId\", user_id AS \"userId\","
			+ " topic_id AS \"topicId\", msg_flag AS \"msgFlag\", msg_type AS \"msgType\", head AS \"head\", content AS \"content\","
			+ " sender AS \"sender\", status AS \"status\", create_time AS \"createTime\" FROM message";

	/**
	 * Shared by topic and audit sends. It selects devices whose user follows the topic, with the
	 * topic id bound as the only parameter.
	 */
	private static final String FOLLOWERS = "JOIN topic_follow f ON f.user_id = d.user_no WHERE f.topic_id = ?";

	private final JPushClient jpush;

	public MessageServiceImpl() {
		ClientConfig config = ClientConfig.getInstance();
		config.setPushHostName(Settings.get("jpush.host"));
		jpush = new JPushClient(Settings.get("jpush.masterSecret"), Settings.get("jpush.appKey"), null, config);
	}

	public void sendMessage(AccessToken accessToken, MessageDto messageDto) throws ServiceException {
		Settings.check(accessToken);
		// Each blank account, password or department field falls back to its setting, so callers
		// may fill in only the mobile and the message.
		messageDto.setId(orSetting(messageDto.getId(), "sms.account"));
		messageDto.setPsw(orSetting(messageDto.getPsw(), "sms.password"));
		messageDto.setFd(orSetting(messageDto.getFd(), "sms.firstDeptId"));
		messageDto.setSd(orSetting(messageDto.getSd(), "sms.secondDeptId"));
		messageDto.setTd(orSetting(messageDto.getTd(), "sms.thirdDeptId"));
		try {
			// The body is messageDto.toString() in UTF-8, sent as XML with an empty SOAPAction.
			// Any status other than 200 fails, and the response stream is closed without being
			// read.
			HttpURLConnection connection = (HttpURLConnection) new URL(Settings.get("sms.url")).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			connection.setRequestProperty("SOAPAction", "");
			OutputStream out = connection.getOutputStream();
			out.write(messageDto.toString().getBytes(StandardCharsets.UTF_8));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ServiceException("sms gateway error: HTTP " + connection.getResponseCode());
			}
			connection.getInputStream().close();
		} catch (IOException e) {
			throw new ServiceException("sms gateway error: " + e.getMessage(), e);
		}
	}

	public void sendQueuegMessage(AccessToken accessToken, String registerId) throws ServiceException {
		Settings.check(accessToken);
		// Each unsent row is pushed and then set to 1. A push failure stops the loop and leaves
		// that row and all later rows at 0.
		for (Map<String, Object> row : Db.maps("SELECT id, head, msg_type, content FROM message WHERE reg_id = ? AND status = 0 ORDER BY id", registerId)) {
			push(Collections.singletonList(registerId), (String) row.get("head"), (String) row.get("msg_type"), (String) row.get("content"));
			Db.update("UPDATE message SET status = 1 WHERE id = ?", row.get("id"));
		}
	}

	public void sendSmsMessage(AccessToken accessToken, Integer yystype, Integer isInterface) throws ServiceException {
		Settings.check(accessToken);
		for (Map<String, Object> row : Db.maps("SELECT id, mobile, content FROM sms_queue WHERE yys_type = ? AND is_interface = ? AND status = 0 ORDER BY id",
				yystype, isInterface)) {
			// A queue row gets status 1 and a send time only after sendMessage returns without
			// error.
			sendMessage(accessToken, sms((String) row.get("mobile"), (String) row.get("content")));
			Db.update("UPDATE sms_queue SET status = 1, send_time = ? WHERE id = ?", now(), row.get("id"));
		}
	}

	public void sendSimMessage(AccessToken accessToken, String userId, String content, String topicId) throws ServiceException {
		Settings.check(accessToken);
		// Goes through MdmServiceImpl.findUser, so an unknown user throws. The message row is
		// written only after the SMS succeeds, with status 1 and no reg_id.
		String mobile = MdmServiceImpl.findUser("u.user_no", userId).getMobile();
		if (mobile == null || mobile.length() == 0) {
			throw new ServiceException("no mobile for " + userId);
		}
		sendMessage(accessToken, sms(mobile, content));
		Db.update("INSERT INTO message (batch, user_id, topic_id, content, status, create_time) VALUES (?, ?, ?, ?, 1, ?)",
				UUID.randomUUID().toString(), userId, topicId, content, now());
	}

	public void sendMessageByUsers(AccessToken accessToken, String userIds, String msgFlag, String msgType, String regId, String head, String content)
			throws ServiceException {
		// userIds is split on commas, and each part becomes one bound parameter without trimming.
		String[] users = userIds.split(",");
		send(accessToken, "WHERE d.user_no IN (" + Db.marks(users.length) + ")", users, null, msgFlag, msgType, regId, head, content);
	}

	public void sendMessageByGroup(AccessToken accessToken, String groupId, String msgFlag, String msgType, String regId, String head, String content)
			throws ServiceException {
		send(accessToken, "JOIN group_user g ON g.user_no = d.user_no WHERE g.group_id = ?", new Object[] { groupId }, null, msgFlag, msgType,
				regId, head, content);
	}

	public void sendMessageByOrg(AccessToken accessToken, String orgId, String msgFlag, String msgType, String regId, String head, String content)
			throws ServiceException {
		send(accessToken, "JOIN mdm_user u ON u.user_no = d.user_no WHERE u.org_id = ?", new Object[] { orgId }, null, msgFlag, msgType, regId,
				head, content);
	}

	public void sendMessageByTopic(AccessToken accessToken, String topicId, String msgFlag, String msgType, String regId, String head, String content)
			throws ServiceException {
		send(accessToken, FOLLOWERS, new Object[] { topicId }, topicId, msgFlag, msgType, regId, head, content);
	}

	public void sendMessageByAudit(AccessToken accessToken, String topicId, String msgFlag, String auditType, String regId, String content)
			throws ServiceException {
		// Audit sends pass auditType as msgType and no head. As a result, push uses auditType as
		// the alert and adds no custom message.
		send(accessToken, FOLLOWERS, new Object[] { topicId }, topicId, msgFlag, auditType, regId, null, content);
	}

	public String pullMessagesByRegid(AccessToken accessToken, String regId) throws ServiceException {
		Settings.check(accessToken);
		// Returns every row not yet read (status 0 or 1) and then flags each one 2. The returned
		// JSON shows the status as it was before that update.
		List<Map<String, Object>> messages = Db.maps(MESSAGE_COLUMNS + " WHERE reg_id = ? AND status < 2 ORDER BY id", regId);
		for (Map<String, Object> message : messages) {
			Db.update("UPDATE message SET status = 2 WHERE id = ?", message.get("id"));
		}
		return JSON.toJSONString(messages);
	}

	public String getMessages(AccessToken accessToken, String regId, String batch, String eflag) throws ServiceException {
		Settings.check(accessToken);
		List<Map<String, Object>> messages = Db.maps(MESSAGE_COLUMNS + " WHERE reg_id = ? AND batch = ? ORDER BY id", regId, batch);
		// Only eflag "1" marks the batch as read; any other value just reads it.
		if ("1".equals(eflag)) {
			Db.update("UPDATE message SET status = 2 WHERE reg_id = ? AND batch = ?", regId, batch);
		}
		return JSON.toJSONString(messages);
	}

	private void send(AccessToken accessToken, String condition, Object[] params, String topicId, String msgFlag, String msgType, String sender,
			String head, String content) throws ServiceException {
		Settings.check(accessToken);
		// DISTINCT collapses duplicate device rows that the joins can produce. The public senders
		// pass their regId argument in as sender.
		List<Map<String, Object>> devices = Db.maps("SELECT DISTINCT d.reg_id, d.user_no, d.status FROM mobile_device d " + condition, params);
		if (devices.isEmpty()) {
			throw new ServiceException("no recipient");
		}
		String batch = UUID.randomUUID().toString();
		List<String> online = new ArrayList<String>();
		for (Map<String, Object> device : devices) {
			// Online devices are stored with status 1 and pushed together in one call after the
			// loop. Other devices are stored with 0 for sendQueuegMessage to send later.
			boolean pushed = MobileService.ONLINE.equals(device.get("status"));
			Db.update("INSERT INTO message (batch, reg_id, user_id, topic_id, msg_flag, msg_type, head, content, sender, status, create_time)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", batch, device.get("reg_id"), device.get("user_no"), topicId, msgFlag, msgType, head,
					content, sender, pushed ? 1 : 0, now());
			if (pushed) {
				online.add((String) device.get("reg_id"));
			}
		}
		if (!online.isEmpty()) {
			push(online, head, msgType, content);
		}
	}

	private void push(List<String> regIds, String head, String msgType, String content) throws ServiceException {
		// The alert text is head, or msgType when head is null. A custom message carrying content
		// is added only when both head and content are set.
		PushPayload.Builder payload = PushPayload.newBuilder().setPlatform(Platform.all()).setAudience(Audience.registrationId(regIds))
				.setNotification(Notification.alert(head == null ? msgType : head));
		if (head != null && content != null) {
			payload.setMessage(Message.content(content));
		}
		try {
			jpush.sendPush(payload.build());
		} catch (Exception e) {
			throw new ServiceException("push error: " + e.getMessage(), e);
		}
	}

	private static MessageDto sms(String mobile, String content) {
		MessageDto messageDto = new MessageDto();
		messageDto.setMobile(mobile);
		messageDto.setMessage(content);
		return messageDto;
	}

	private static String orSetting(String value, String key) {
		// A null or empty value is replaced by the setting stored under the given key.
		return value == null || value.length() == 0 ? Settings.get(key) : value;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
