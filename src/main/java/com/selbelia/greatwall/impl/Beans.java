/*
 * Converts between JavaBeans and string maps by introspection, using only properties declared
 * below Object so that getClass is left out. toMap keeps only non-null properties as text, and
 * fromMap fills only String properties that have a setter and whose name is a key in the map, so a
 * round trip drops non-String properties. Reflection failures are rethrown as
 * IllegalStateException.
 */
package com.selbelia.greatwall.impl;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: Beans
 */
public final class Beans {

	private Beans() {}

	/**
	 * 非空的属性，值转为文本；bean为null时为空
	 */
	public static Map<String, String> toMap(Object bean) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (bean == null) {
			return map;
		}
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
				Object value = property.getReadMethod().invoke(bean);
				if (value != null) {
					// Null properties are left out, so a key is missing from the map rather than
					// present with an empty value.
					map.put(property.getName(), value.toString());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return map;
	}

	/**
	 * 每个bean一个map；beans为null时为空
	 */
	public static List<Map<String, String>> toMaps(List<?> beans) {
		List<Map<String, String>> maps = new ArrayList<Map<String, String>>();
		for (int i = 0; beans != null && i < beans.size(); i++) {
			maps.add(toMap(beans.get(i)));
		}
		return maps;
	}

	/**
	 * 每个map一个bean
	 */
	public static <T> List<T> fromMaps(List<Map<String, String>> maps, Class<T> type) {
		List<T> beans = new ArrayList<T>();
		// Unlike toMaps, a null list is not accepted here and fails on the loop.
		for (Map<String, String> map : maps) {
			beans.add(fromMap(map, type));
		}
		return beans;
	}

	/**
	 * 以map中同名的值设置String属性
	 */
	public static <T> T fromMap(Map<String, String> map, Class<T> type) {
		try {
			// The type needs a public no-argument constructor.
			T bean = type.newInstance();
			for (PropertyDescriptor property : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
				// Map keys without a matching String property are ignored; a key that is present
				// with a null value sets the property to null.
				if (property.getWriteMethod() != null && property.getPropertyType() == String.class && map.containsKey(property.getName())) {
					property.getWriteMethod().invoke(bean, map.get(property.getName()));
				}
			}
			return bean;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
