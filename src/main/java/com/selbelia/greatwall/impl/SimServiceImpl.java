/*
 * Checks passwords and looks up users for the SIM interface. Users come from
 * MdmServiceImpl.findUser by work number, and passwords live in mis_password as salt:hash strings
 * built by hash, so saving draws a new random salt and checking reuses the stored one.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.SimService;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.domain.UserBean;

import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Title: SimServiceImpl
 */
public class SimServiceImpl implements SimService {

	public UserBean loginCheck(AccessToken accessToken, String userName, String password) throws ServiceException {
		Settings.check(accessToken);
		// Looking the user up first makes an unknown work number fail before any password is read.
		UserBean user = getUserByWorkNum(accessToken, userName);
		// A null result becomes the text null, which has no colon-separated hash and so never
		// matches.
		String stored = String.valueOf(Db.value("SELECT password FROM mis_password WHERE user_no = ?", userName));
		// The salt is the part before the first colon; hashing the supplied password with it must
		// reproduce the whole stored string.
		if (password == null || !stored.equals(hash(stored.split(":")[0], password))) {
			throw new ServiceException("wrong password");
		}
		return user;
	}

	public UserBean getUserByWorkNum(AccessToken accessToken, String workNum) throws ServiceException {
		Settings.check(accessToken);
		MdmUser user = MdmServiceImpl.findUser("u.user_no", workNum);
		UserBean userBean = Beans.fromMap(Beans.toMap(user), UserBean.class);
		userBean.setWorknum(user.getUserNo());
		return userBean;
	}

	public void saveOrUpdateUserPwd(AccessToken accessToken, String workNum, String password) throws ServiceException {
		Settings.check(accessToken);
		// Called so that an unknown work number fails before a password row is written.
		getUserByWorkNum(accessToken, workNum);
		Db.update("MERGE INTO mis_password (user_no, password) KEY (user_no) VALUES (?, ?)", workNum, hash(UUID.randomUUID().toString(), password));
	}

	private static String hash(String salt, String password) throws ServiceException {
		try {
			// PBKDF2-HMAC-SHA256 with 10000 iterations and a 256-bit key; the 32-byte result is 44
			// Base64 characters after the salt and colon.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 256);
			return salt + ":" + Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
		} catch (GeneralSecurityException e) {
			throw new ServiceException("hash error: " + e.getMessage(), e);
		}
	}
}
