package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.dbutils.BasicRowProcessor;
import org.apache.commons.dbutils.GenerousBeanProcessor;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.RowProcessor;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.MapListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;
import org.h2.jdbcx.JdbcConnectionPool;

/**
 * Title: Db
 * Description:本系统数据库(H2)，列名snake_case对应bean属性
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
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";");
		while (scanner.hasNext()) {
			String sql = scanner.next().replaceAll("(?m)^--.*$", "").trim();
			if (sql.length() > 0) {
				runner.update(sql);
			}
		}
		in.close();
	}

	public static <T> List<T> list(Class<T> type, String sql, Object... params) throws ServiceException {
		try {
			return runner.query(sql, new BeanListHandler<T>(type, ROWS), params);
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	/**
	 * 单行，无结果时为null
	 */
	public static <T> T one(Class<T> type, String sql, Object... params) throws ServiceException {
		try {
			return runner.query(sql, new BeanHandler<T>(type, ROWS), params);
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	public static List<Map<String, Object>> maps(String sql, Object... params) throws ServiceException {
		try {
			return runner.query(sql, new MapListHandler(), params);
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	/**
	 * 首行首列，无结果时为null
	 */
	public static Object value(String sql, Object... params) throws ServiceException {
		try {
			return runner.query(sql, new ScalarHandler<Object>(), params);
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	public static int update(String sql, Object... params) throws ServiceException {
		try {
			return runner.update(sql, params);
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}

	/**
	 * 分页：low、high从1起，含两端
	 */
	public static String limit(int low, int high) {
		return " LIMIT " + Math.max(high - low + 1, 0) + " OFFSET " + Math.max(low - 1, 0);
	}

	/**
	 * 插入一行，返回生成的id
	 */
	public static Integer insert(String sql, Object... params) throws ServiceException {
		try {
			return ((Number) runner.insert(sql, new ScalarHandler<Object>(), params)).intValue();
		} catch (SQLException e) {
			throw new ServiceException("database error: " + e.getMessage(), e);
		}
	}
}
