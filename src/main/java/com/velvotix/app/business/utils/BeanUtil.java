/*
 * Reflection helpers for filling objects. The map-to-bean copies walk every declared field up the
 * class chain and look each one up in the map by field name, optionally converted to underscore
 * form. Basic types are converted from their string form and then set directly; fields of any
 * other type except String are skipped. The bean-to-bean copies instead pair getXxx methods on the
 * source with setXxx methods on the target, skip null values and empty collections, and take
 * optional exclude or include lists of property names.
 */
package com.velvotix.app.business.utils;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class BeanUtil {
	private static final String TAG = "BeanUtil";

	/**
	 * isBasicType matches by identity against this list, so other numeric types such as BigDecimal
	 * never count as basic.
	 */
	private static List<Class<?>> basicTypes = new ArrayList<Class<?>>();
	static {
		basicTypes.add(Boolean.class);
		basicTypes.add(boolean.class);
		basicTypes.add(Byte.class);
		basicTypes.add(byte.class);
		basicTypes.add(Character.class);
		basicTypes.add(char.class);
		basicTypes.add(Short.class);
		basicTypes.add(short.class);
		basicTypes.add(Integer.class);
		basicTypes.add(int.class);
		basicTypes.add(Float.class);
		basicTypes.add(float.class);
		basicTypes.add(Double.class);
		basicTypes.add(double.class);
		basicTypes.add(Long.class);
		basicTypes.add(long.class);
	}

	/**
	 * clazz needs a no-arg constructor. Each map becomes one new bean, appended in order. A
	 * failing conversion aborts the loop, and the beans made before it stay in beanList.
	 */
	public static void mapList2BeanList(List<Map<String, Object>> mapList, List beanList,
										Class<?> clazz, String[] ignoreProperty, boolean is2UnderLine) throws Exception {
		for (Map<String, Object> tempMap : mapList) {
			Object bean = clazz.newInstance();
			copyMap2Bean(tempMap, bean, ignoreProperty, is2UnderLine);
			beanList.add(bean);
		}
	}

	public static void copyMap2Bean(Map<String, Object> map, Object bean,
			String[] ignoreProperty, boolean is2UnderLine) throws Exception {
		try {
			List<Field> fieldList = new ArrayList<Field>();
			// Fields come from the bean's runtime class and every superclass; setAccessible lets
			// private fields be written.
			fieldList = getAllFields(bean.getClass(), fieldList);

			for (Field f : fieldList) {
				f.setAccessible(true);
				String fName = f.getName();
				// With is2UnderLine, both the map lookup and the ignoreProperty check use the
				// converted name, not the Java field name.
				if (is2UnderLine) {
					fName = StringUtil.camelToUnderline(fName);
				}
				Object value = map.get(fName);

				// A missing key and a key mapped to null both leave the field's current value
				// untouched.
				if (isIgnoreProperty(ignoreProperty, fName) || value == null) {
					continue;
				}

				Class<?> typeClass = f.getType();

				Object value1 = null;
				// convertVal returns null for the text null in any case, or when StringUtil.isNull
				// rejects the string, and the field is then left as is. A malformed number throws
				// NumberFormatException, which is logged and rethrown.
				if (isBasicType(typeClass)) {
					value1 = convertVal(typeClass, value);
					if (value1 == null) {
						continue;
					}
				} else if (typeClass == String.class) {
					value1 = String.valueOf(value);
				} else {
					continue;
				}
				f.set(bean, value1);
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "", e);
			throw e;
		}
	}

	/**
	 * Same algorithm as copyMap2Bean, for maps whose values are strings.
	 */
	public static void copyMap2Bean2(Map<String, String> map, Object bean,
			String[] ignoreProperty, boolean is2UnderLine) throws Exception {
		try {
			List<Field> fieldList = new ArrayList<Field>();
			fieldList = getAllFields(bean.getClass(), fieldList);

			for (Field f : fieldList) {
				f.setAccessible(true);
				String fName = f.getName();
				if (is2UnderLine) {
					fName = StringUtil.camelToUnderline(fName);
				}
				Object value = map.get(fName);

				if (isIgnoreProperty(ignoreProperty, fName) || value == null) {
					continue;
				}

				Class<?> typeClass = f.getType();

				Object value1 = null;
				if (isBasicType(typeClass)) {
					value1 = convertVal(typeClass, value);
					if (value1 == null) {
						continue;
					}
				} else if (typeClass == String.class) {
					value1 = String.valueOf(value);
				} else {
					continue;
				}
				f.set(bean, value1);
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "", e);
			throw e;
		}
	}

	/**
	 * Subclass fields are appended before superclass fields, and the recursion stops once
	 * getSuperclass returns null.
	 */
	private static List<Field> getAllFields(Class<?> clazz, List<Field> fieldList) {
		Field[] fields = clazz.getDeclaredFields();
		if (fields != null) {
			for (Field field : fields) {
				fieldList.add(field);
			}
		}
		if (clazz.getSuperclass() == null) {
			return fieldList;
		} else {
			return getAllFields(clazz.getSuperclass(), fieldList);
		}
	}
	
	
	private static boolean isBasicType(Class<?> type) {
		boolean result = false;

		for (Class<?> clazz : basicTypes) {
			if (type == clazz) {
				result = true;
				break;
			}
		}

		return result;
	}
	
	
	/**
	 * Parses the trimmed string for the target type. For example, " 42 " becomes Integer 42 for an
	 * int field, and "abc" becomes 'a' for a char field. Boolean.valueOf gives true only for
	 * "true" ignoring case, so "1" becomes false.
	 */
	private static Object convertVal(Class<?> clazz, Object val) {
		if (val == null || val.toString().equalsIgnoreCase("null")) {
			return null;
		}
		
		
		String str = String.valueOf(val);
		if (StringUtil.isNull(str)) {
			return null;
		}
		str = str.trim();

		if (clazz == Integer.class || clazz == int.class) {
			val = Integer.valueOf(str);
		} else if (clazz == Boolean.class || clazz == boolean.class) {
			val = Boolean.valueOf(str);
		} else if (clazz == Byte.class || clazz == byte.class) {
			val = Byte.valueOf(str);
		} else if (clazz == Character.class || clazz == char.class) {
			val = str.charAt(0);
		} else if (clazz == Short.class || clazz == short.class) {
			val = Short.valueOf(str);
		} else if (clazz == Float.class || clazz == float.class) {
			val = Float.valueOf(str);
		} else if (clazz == Double.class || clazz == double.class) {
			val = Double.valueOf(str);
		} else if (clazz == Long.class || clazz == long.class) {
			val = Long.valueOf(str);
		}

		return val;
	}


	/**
	 * Exact, case-sensitive match against each trimmed entry; a null array ignores nothing.
	 */
	private static boolean isIgnoreProperty(String[] ignore, String property) {
		boolean result = false;
		if (ignore != null) {
			for (String pro : ignore) {
				if (property.equals(pro.trim())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}


	/**
	 * copy from对象属性到to对象属性
	 * 
	 * @param from
	 * @param to
	 * @throws Exception
	 */
	public static void copyProperties(Object from, Object to) throws Exception {
		copyPropertiesExclude(from, to, null);
	}

	/**
	 * copy from对象属性到to对象属性
	 * 
	 * @param from
	 *            Object
	 * @param to
	 *            Object
	 * @param excludsArray
	 *            String[] 不需要拷贝的属性名
	 * @throws Exception
	 */
	public static void copyPropertiesExclude(Object from, Object to,
			String[] excludsArray) throws Exception {
		// Only methods declared on each runtime class are seen, so getters and setters inherited
		// from a superclass are not copied.
		List<String> excludesList = null;
		if (excludsArray != null && excludsArray.length > 0) {
			excludesList = Arrays.asList(excludsArray); // 构造列表对象
		}

		Method[] fromMethods = from.getClass().getDeclaredMethods();
		Method[] toMethods = to.getClass().getDeclaredMethods();
		Method fromMethod, toMethod;
		String fromMethodName, toMethodName;
		for (int i = 0; i < fromMethods.length; i++) {
			fromMethod = fromMethods[i];
			fromMethodName = fromMethod.getName();
			// The test is contains, not startsWith. Any name holding get is treated as a getter,
			// and the setter name is set plus everything after its first three characters, so
			// getName pairs with setName.
			if (!fromMethodName.contains("get")) {
				continue;
			}

			// 排除列表检查
			if (excludesList != null
					&& excludesList
							.contains(fromMethodName.length() > 3
									? fromMethodName.substring(3, 4).toLowerCase()
											+ fromMethodName.substring(4)
									: "")) {
				// The property name is the getter name after get, with its first letter
				// lower-cased, so getUserName is excluded by the entry userName.
				continue;
			}

			toMethodName = "set" + fromMethodName.substring(3);
			toMethod = findMethodByName(toMethods, toMethodName);
			if (toMethod == null) {
				continue;
			}
			Object value = fromMethod.invoke(from);
			// Nulls and empty collections are never copied, so they cannot overwrite a value
			// already on the target.
			if (value == null) {
				continue;
			}
			// 集合类判空处理
			if (value instanceof Collection) {
				Collection newValue = (Collection) value;
				if (newValue.size() <= 0) {
					continue;
				}
			}
			// The value is passed unchanged, so the setter must accept the getter's return type.
			// An exception from invoke stops the loop, and properties copied earlier stay copied.
			toMethod.invoke(to, value);
		}
	}

	/**
	 * Mirrors copyPropertiesExclude, but only properties named in includsArray are copied; a null
	 * or empty array copies nothing.
	 */
	@SuppressLint("DefaultLocale")
	public static void copyPropertiesInclude(Object from, Object to,
			String[] includsArray) throws Exception {
		// 只有includsArray有内容时才处理
		if (includsArray != null && includsArray.length > 0) {
			List<String> includesList = Arrays.asList(includsArray); // 构造列表对象

			Method[] fromMethods = from.getClass().getDeclaredMethods();
			Method[] toMethods = to.getClass().getDeclaredMethods();
			Method fromMethod, toMethod;
			String fromMethodName, toMethodName;
			String str;
			for (int i = 0; i < fromMethods.length; i++) {
				fromMethod = fromMethods[i];
				fromMethodName = fromMethod.getName();
				if (!fromMethodName.contains("get")) {
					continue;
				}

				// 包含列表检查
				str = fromMethodName.substring(3);
				// For getUserName, str is UserName and the lookup key is userName.
				if (!includesList.contains(str.substring(0, 1).toLowerCase()
						+ str.substring(1))) {
					continue;
				}

				toMethodName = "set" + fromMethodName.substring(3);
				toMethod = findMethodByName(toMethods, toMethodName);
				if (toMethod == null) {
					continue;
				}
				Object value = fromMethod.invoke(from);
				if (value == null) {
					continue;
				}
				// 集合类判空处理
				if (value instanceof Collection) {
					Collection newValue = (Collection) value;
					if (newValue.size() <= 0) {
						continue;
					}
				}
				toMethod.invoke(to, value);
			}
		}
	}

	/**
	 * Returns the first method with that name regardless of parameter types, so overloaded setters
	 * resolve by getDeclaredMethods order.
	 */
	public static Method findMethodByName(Method[] methods, String name) {
		for (int index = 0; index < methods.length; index++) {
			if (methods[index].getName().equals(name)) {
				return methods[index];
			}
		}
		return null;
	}
}
