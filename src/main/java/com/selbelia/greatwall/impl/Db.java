/*
 * Static data access over an H2 connection pool, wrapped by a commons-dbutils QueryRunner. init
 * must run before any other method, because runner is null until then; init also runs every
 * statement in /schema.sql. The query helpers map rows to beans with GenerousBeanProcessor, which
 * matches snake_case columns such as user_no to camelCase properties such as userNo, and they wrap
 * SQLException in ServiceException. The write helpers build MERGE, INSERT and UPDATE statements
 * from an ordered column map, usually made by columns, so the column names and placeholder values
 * stay in the same order.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.dbutils.BasicRowProcessor;
import org.apache.commons.dbutils.GenerousBeanProcessor;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.RowProcessor;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.apache.commons.dbutils.handlers.MapListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;
import org.h2.jdbcx.JdbcConnectionPool;

/**
 * Title: Db
 */
public final class Db {

	private static final RowProcessor ROWS = new BasicRowProcessor(new GenerousBeanProcessor());

	private static QueryRunner runner;

	private Db() {}

	/**
	 * 连接db.url并执行schema.sql
	 */
	public static void init() throws Exception {
		runner = new QueryRunner(JdbcConnectionPool.create(Settings.get("db.url"), Settings.get("db.user"), Settings.get("db.password")));
		InputStream in = Db.class.getResourceAsStream("/schema.sql");
		// Statements are split on every ";", so schema.sql may use semicolons only as statement
		// separators.
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";");
		while (scanner.hasNext()) {
			String sql = scanner.next().trim();
			// Whitespace after the last ";" trims to an empty string and is skipped.
			if (sql.length() > 0) {
				runner.update(sql);
			}
		}
		in.close();
	}

	public static <T> T query(String sql, ResultSetHandler<T> handler, Object... params) throws ServiceException {
		try {
			return runner.query(sql, handler, params);
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	public static <T> List<T> list(Class<T> type, String sql, Object... params) throws ServiceException {
		return query(sql, new BeanListHandler<T>(type, ROWS), params);
	}

	/**
	 * 单行，无结果时为null
	 */
	public static <T> T one(Class<T> type, String sql, Object... params) throws ServiceException {
		return query(sql, new BeanHandler<T>(type, ROWS), params);
	}

	public static List<Map<String, Object>> maps(String sql, Object... params) throws ServiceException {
		return query(sql, new MapListHandler(), params);
	}

	/**
	 * 各行首列，转为文本
	 */
	public static List<String> strings(String sql, Object... params) throws ServiceException {
		List<String> strings = new ArrayList<String>();
		for (Object value : query(sql, new ColumnListHandler<Object>(), params)) {
			// A SQL NULL stays null rather than becoming the text "null".
			strings.add(value == null ? null : value.toString());
		}
		return strings;
	}

	/**
	 * 首行首列，无结果时为null
	 */
	public static Object value(String sql, Object... params) throws ServiceException {
		return query(sql, new ScalarHandler<Object>(), params);
	}

	public static int update(String sql, Object... params) throws ServiceException {
		try {
			return runner.update(sql, params);
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	/**
	 * bean的非空属性按snake_case列名
	 */
	public static Map<String, Object> columns(Object bean) {
		Map<String, Object> columns = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, String> value : Beans.toMap(bean).entrySet()) {
			// The regex inserts "_" before an upper-case letter that follows a lower-case letter
			// or digit: "customId" becomes "custom_id", and "userID" becomes "user_ID" and then
			// "user_id". Values are the text forms produced by Beans.toMap.
			columns.put(value.getKey().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), value.getValue());
		}
		return columns;
	}

	/**
	 * 按key列(逗号分隔)更新或插入一行
	 */
	public static int merge(String table, String key, Map<String, Object> columns) throws ServiceException {
		// For table "dms_custom", key "custom_id" and columns {custom_id, name} this gives "MERGE
		// INTO dms_custom (custom_id, name) KEY (custom_id) VALUES (?, ?)"; H2 updates the row
		// whose key matches or inserts a new one, and writes only the listed columns.
		return update("MERGE INTO " + table + " (" + names(columns) + ") KEY (" + key + ") VALUES (" + marks(columns.size()) + ")",
				columns.values().toArray());
	}

	/**
	 * 插入一行，返回生成的id
	 */
	public static Integer insert(String table, Map<String, Object> columns) throws ServiceException {
		try {
			Object id = runner.insert("INSERT INTO " + table + " (" + names(columns) + ") VALUES (" + marks(columns.size()) + ")",
					new ScalarHandler<Object>(), columns.values().toArray());
			// The first generated key is returned as an int, so the table needs a column whose
			// value the database generates.
			return ((Number) id).intValue();
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	/**
	 * 更新id列为id的行，返回行数
	 */
	public static int updateById(String table, Object id, Map<String, Object> columns) throws ServiceException {
		List<Object> values = new ArrayList<Object>(columns.values());
		values.add(id);
		// For columns {name, status} and id 7 this gives "UPDATE t SET (name, status) = (?, ?)
		// WHERE id = ?" with parameters [name, status, 7]; the id is appended last to fill the
		// final placeholder.
		return update("UPDATE " + table + " SET (" + names(columns) + ") = (" + marks(columns.size()) + ") WHERE id = ?", values.toArray());
	}

	private static String names(Map<String, Object> columns) {
		StringBuilder names = new StringBuilder();
		for (String name : columns.keySet()) {
			names.append(names.length() == 0 ? "" : ", ").append(name);
		}
		return names.toString();
	}

	/**
	 * count个参数占位符
	 */
	public static String marks(int count) {
		// Count 3 gives "?, ?, ?"; a count of 0 or 1 gives a single "?".
		StringBuilder marks = new StringBuilder("?");
		for (int i = 1; i < count; i++) {
			marks.append(", ?");
		}
		return marks.toString();
	}

	public static String limit(int low, int high) {
		// Turns an inclusive, 1-based row range into LIMIT and OFFSET: low 11 and high 20 give "
		// LIMIT 10 OFFSET 10"; a high below low gives LIMIT 0, and a low below 1 gives OFFSET 0.
		return " LIMIT " + Math.max(high - low + 1, 0) + " OFFSET " + Math.max(low - 1, 0);
	}
}
