package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.SimService;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.domain.UserBean;

/**
 * Title: SimServiceImpl
 */
public class SimServiceImpl implements SimService {

	public UserBean loginCheck(AccessToken accessToken, String userName, String password) throws ServiceException {
		Settings.check(accessToken);
		UserBean user = getUserByWorkNum(accessToken, userName);
		if (password == null || !password.equals(Db.value("SELECT password FROM mis_password WHERE user_no = ?", userName))) {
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
		getUserByWorkNum(accessToken, workNum);
		Db.update("MERGE INTO mis_password (user_no, password) KEY (user_no) VALUES (?, ?)", workNum, password);
	}
}
