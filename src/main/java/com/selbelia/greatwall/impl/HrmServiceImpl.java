/*
 * Serves payroll lookups and HR table syncs from SAP. acquirePersonPayInfo calls the configured
 * SAP function and folds its PAYINFO rows into one PayInfo. The sync methods walk the "hrm" group
 * of table definitions from SapTableSync and sync each one, either in full or from the date of its
 * last successful log entry. The snapshot methods mark the rows of one sync date as history. Every
 * public method checks the token first; createSnapViewByToday does so through createSnapViewByDay.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.Constants;
import com.selbelia.greatwall.HrmService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.hrm.PayInfo;
import com.selbelia.greatwall.hrm.SapPropertyBean;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: HrmServiceImpl
 */
public class HrmServiceImpl implements HrmService {

	private static final String PAY_TABLE = "PAYINFO";

	private final SapServiceImpl sap;

	private final SapTableSync tableSync;

	public HrmServiceImpl(SapServiceImpl sap, SapTableSync tableSync) {
		this.sap = sap;
		this.tableSync = tableSync;
	}

	@SuppressWarnings("unchecked")
	public PayInfo acquirePersonPayInfo(AccessToken token, String pernr, String year, String month) throws ServiceException {
		Settings.check(token);
		Map<String, String> params = new HashMap<String, String>();
		params.put("PERNR", pernr);
		params.put("YEAR", year);
		params.put("MONTH", month);
		List<Map<String, String>> rows = sap.invokeSanyGroup(token, Settings.get("hrm.payFunction"), params, new String[] { "PERNR", "YEAR", "MONTH" },
				null, null, null, null, null, null, new String[] { PAY_TABLE }, null).getResultTables().get(PAY_TABLE);
		if (rows.isEmpty()) {
			throw new ServiceException("no pay info for " + pernr + " " + year + "-" + month);
		}
		Map<String, BigDecimal> sums = new HashMap<String, BigDecimal>();
		for (Map<String, String> row : rows) {
			// Amounts are summed per lower-cased FIELD, so several rows for one wage type add up;
			// for example, rows ("BASIC", "100.5") and ("basic", "20") give basic = 120.5.
			// BigDecimal keeps the decimals exact.
			String field = row.get("FIELD").toLowerCase();
			BigDecimal sum = sums.containsKey(field) ? sums.get(field) : BigDecimal.ZERO;
			sums.put(field, sum.add(new BigDecimal(row.get("BETRG"))));
		}
		Map<String, String> values = new HashMap<String, String>();
		for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
			// Rounds half-up to two places, so 120.5 becomes "120.50" and 1.005 becomes "1.01";
			// toPlainString avoids exponent notation.
			values.put(sum.getKey(), sum.getValue().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		}
		// These keys are written after the sums, so they override any summed field of the same
		// name; the bank name and account come from the first row only.
		values.put("pernr", pernr);
		values.put("banka", rows.get(0).get("BANKA"));
		values.put("bankn", rows.get(0).get("BANKN"));
		// Only keys that match String properties of PayInfo end up in the result.
		return Beans.fromMap(values, PayInfo.class);
	}

	public void syncTransAdd(AccessToken token) throws ServiceException {
		Settings.check(token);
		for (SapPropertyBean bean : tableSync.group("hrm")) {
			// Uses the table name as the log code to find that table's latest successful sync
			// time.
			Object last = Db.value("SELECT MAX(time) FROM hrm_sap_log WHERE code = ? AND status = ?", bean.getHrmtable(),
					Constants.HRM_SAP_LOG_SUCCESS);
			// With no successful sync yet, no BEGDA is sent and the whole table is pulled;
			// otherwise the first ten characters of the time, in yyyy-MM-dd form, become yyyyMMdd.
			Map<String, String> params = last == null ? Collections.<String, String>emptyMap()
					: Collections.singletonMap("BEGDA", last.toString().substring(0, 10).replace("-", ""));
			tableSync.sync(token, bean, params, true);
		}
	}

	public void syncSapAllByCode(AccessToken token, String tableCode) throws ServiceException {
		Settings.check(token);
		SapPropertyBean bean = tableSync.find("hrm", tableCode);
		if (bean == null) {
			// An unknown code is logged as a failure with a count of 0 before the exception is
			// thrown.
			SapTableSync.log(tableCode, 0, Constants.HRM_SAP_LOG_FAILE, "unknown table code");
			throw new ServiceException("unknown table code: " + tableCode);
		}
		tableSync.sync(token, bean, Collections.<String, String>emptyMap(), true);
	}

	public void syncSapAll(AccessToken token) throws ServiceException {
		Settings.check(token);
		for (SapPropertyBean bean : tableSync.group("hrm")) {
			tableSync.sync(token, bean, Collections.<String, String>emptyMap(), true);
		}
	}

	public void createSnapViewByDay(AccessToken token, String date) throws ServiceException {
		Settings.check(token);
		try {
			// Only checks that the date is ISO yyyy-MM-dd; the parsed value is discarded and the
			// original string is used as the query parameter.
			LocalDate.parse(date);
		} catch (RuntimeException e) {
			throw new ServiceException("bad date: " + date);
		}
		for (SapPropertyBean bean : tableSync.group("hrm")) {
			// Only rows from that sync_date with his_flag '0' switch to '1', so a second call for
			// the same date changes nothing more.
			Db.update("UPDATE " + bean.getHrmtable() + " SET his_flag = '1' WHERE sync_date = ? AND his_flag = '0'", date);
		}
	}

	public void createSnapViewByToday(AccessToken token) throws ServiceException {
		createSnapViewByDay(token, SapTableSync.today());
	}
}
