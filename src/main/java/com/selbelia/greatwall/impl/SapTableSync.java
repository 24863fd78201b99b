/*
 * Copies SAP tables into local database tables as configured in the /sap-tables.json resource,
 * parsed once into named groups of SapPropertyBean. sync works on a copy of one configuration,
 * calls SapServiceImpl page by page when the configuration has an area, converts each returned
 * field by its data type and merges rows keyed by the first configured column. Each run ends with
 * one hrm_sap_log row, for success or failure, carrying the number of rows read.
 */
package com.selbelia.greatwall.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selbelia.greatwall.Constants;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.SapResult;
import com.selbelia.greatwall.hrm.SapFieldBean;
import com.selbelia.greatwall.hrm.SapParamsBean;
import com.selbelia.greatwall.hrm.SapPropertyBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Title: SapTableSync
 */
public class SapTableSync {

	private final SapServiceImpl sap;

	private final Map<String, List<SapPropertyBean>> groups;

	public SapTableSync(SapServiceImpl sap) {
		this.sap = sap;
		// The \\A delimiter matches only at the start of input, so next() returns the whole file
		// as one token; an empty resource makes next() throw.
		Scanner scanner = new Scanner(SapTableSync.class.getResourceAsStream("/sap-tables.json"), "UTF-8");
		this.groups = JSON.parseObject(scanner.useDelimiter("\\A").next(),
				new TypeReference<Map<String, List<SapPropertyBean>>>() {});
		scanner.close();
	}

	/**
	 * 配置组hrm、mdm或wss
	 */
	public List<SapPropertyBean> group(String name) {
		// Returns null for a group name absent from the file.
		return groups.get(name);
	}

	/**
	 * 组中hrmtable为code的配置，不存在时为null
	 */
	public SapPropertyBean find(String group, String code) {
		for (SapPropertyBean bean : groups.get(group)) {
			if (bean.getHrmtable().equals(code)) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * 同步一个表：snapshot时另写sync_date(今天，属于主键)与his_flag '0'
	 */
	@SuppressWarnings("unchecked")
	public void sync(AccessToken accessToken, SapPropertyBean config, Map<String, String> importParams, boolean snapshot) throws ServiceException {
		SapPropertyBean bean;
		try {
			// Paging counters live on the clone, which initial() resets, so runs do not carry
			// progress through the configuration held in groups.
			bean = config.getCloneObj();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		bean.initial();
		// The first configured field is the merge key; with first column pernr a snapshot run uses
		// "pernr, sync_date", so each day keeps its own copy of a row.
		String key = bean.getFields().get(0).getColumn() + (snapshot ? ", sync_date" : "");
		try {
			do {
				// A fresh copy per page keeps START_LINE and END_LINE out of the caller's
				// importParams.
				Map<String, String> params = new LinkedHashMap<String, String>(importParams);
				Map<String, String> tableRow = new HashMap<String, String>();
				// Parameters typed PARAM_TAB become columns of a single input-table row; all
				// others are scalar import parameters.
				for (SapParamsBean param : bean.getParams()) {
					(SapPropertyBean.PARAM_TAB.equals(param.getType()) ? tableRow : params).put(param.getName(), param.getValue());
				}
				if (bean.isHasArea()) {
					params.put(SapPropertyBean.START_LINE, String.valueOf(bean.getStart()));
					params.put(SapPropertyBean.END_LINE, String.valueOf(bean.getEnd()));
				}
				List<String> sapFields = new ArrayList<String>();
				for (SapFieldBean field : bean.getFields()) {
					sapFields.add(field.getSapField());
				}
				// Without table parameters only the result table is read, with the configured SAP
				// fields; with them the row goes into getParamTable, which is read back in full at
				// index 0, and the result table sits at index 1.
				SapResult result = tableRow.isEmpty()
						? sap.invokeSanyGroup(accessToken, bean.getFunctionName(), params, params.keySet().toArray(new String[0]), null, null, null,
								null, null, new List[] { sapFields }, new String[] { bean.getResultTable() }, null)
						: sap.invokeSanyGroup(accessToken, bean.getFunctionName(), params, params.keySet().toArray(new String[0]), null, null,
								new List[] { Collections.singletonList(tableRow) }, null, null, new List[] { null, sapFields },
								new String[] { bean.getParamTable(), bean.getResultTable() }, null);
				List<Map<String, String>> rows = result.getResultTables().get(bean.getResultTable());
				for (Map<String, String> row : rows) {
					Map<String, Object> columns = new LinkedHashMap<String, Object>();
					for (SapFieldBean field : bean.getFields()) {
						// Columns follow configured field order; a SAP field missing from the row
						// gives null.
						columns.put(field.getColumn(), value(row.get(field.getSapField()), field.getDataType()));
					}
					if (snapshot) {
						columns.put("sync_date", today());
						columns.put("his_flag", "0");
					}
					Db.merge(bean.getHrmtable(), key, columns);
				}
				bean.addAmount(rows.size());
				// Another page is fetched only when a paged call came back full: with area 1000, a
				// page of 1000 rows calls addArea and repeats, while 400 rows ends the loop.
				if (bean.isHasArea() && rows.size() >= bean.getArea()) {
					bean.addArea();
				} else {
					bean.setProcess(false);
				}
			} while (bean.isProcess());
		} catch (ServiceException e) {
			// Only ServiceException writes a failure row, with the count reached so far, before
			// being rethrown; other exceptions leave no log row.
			log(bean.getHrmtable(), bean.getAmount(), Constants.HRM_SAP_LOG_FAILE, e.getMessage());
			throw e;
		}
		log(bean.getHrmtable(), bean.getAmount(), Constants.HRM_SAP_LOG_SUCCESS, null);
	}

	/**
	 * 写一行hrm_sap_log
	 */
	public static void log(String code, int amount, String status, String message) throws ServiceException {
		// time is stored as local yyyy-MM-dd HH:mm:ss text.
		Db.update("INSERT INTO hrm_sap_log (code, time, amount, status, message) VALUES (?, ?, ?, ?, ?)",
				code, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), amount, status, message);
	}

	public static String today() {
		// A new SimpleDateFormat per call keeps threads from sharing a formatter, which is not
		// thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static Object value(String value, String dataType) {
		// Blank or missing SAP values are stored as null whatever the data type.
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		if (SapPropertyBean.DATATYPE_INTGER.equals(dataType)) {
			// Integer text is trimmed first; non-numeric text throws NumberFormatException.
			return Integer.valueOf(value.trim());
		}
		// An eight-character yyyyMMdd value becomes yyyy-MM-dd; other lengths, and all other
		// types, pass through untrimmed.
		if (SapPropertyBean.DATATYPE_DATE.equals(dataType) && value.length() == 8) {
			return value.substring(0, 4) + "-" + value.substring(4, 6) + "-" + value.substring(6);
		}
		return value;
	}
}
