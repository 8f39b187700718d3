package com.soltevo.storage.util;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class ObjectComparisionUtility {
	
	private final static Logger logger = LogManager.getLogger(ObjectComparisionUtility.class);
		
	/**
	 * Adds the dotted path of each leaf field that differs, e.g. size 10 vs 20 on a Volume adds
	 * "Volume.size". At top level, a null on either side records nothing. Deeper down, a null side
	 * is compared as all-null fields. Only fields declared on the runtime class of the non-null
	 * side are read; inherited fields are not. An object met again below itself, such as a child's
	 * reference back to its parent, is not compared a second time.
	 */
	public static void difference(Object s1, Object s2,List<String> changedProperties, String parent) throws IllegalAccessException {
		if(parent == null && (s1 == null || s2 == null)) {
			return;
		}
		logger.debug("ObjectComparisionUtility: changedProperties started");
		Object objectForFields = s1 != null ? s1 : s2;
		Set<Object> path = ON_PATH.get();
		if(parent == null) {
			path.clear();
		}
		if(!path.add(objectForFields)) {
			return;
		}
		for (Field field : objectForFields.getClass().getDeclaredFields()) {
			if(parent == null) {
				parent = objectForFields.getClass().getSimpleName();
			}
			field.setAccessible(true);
			Object value1 = s1 != null ? field.get(s1) : null;
			Object value2 = s2 != null ? field.get(s2) : null;
			// Both null counts as equal.
			if(value1 != null || value2 != null) {
				// The type is taken from whichever side is non-null.
				Class baseType = value1 != null ? value1.getClass() : value2.getClass();
				if (isBaseType(baseType)) {
					if(!Objects.equals(value1, value2)) {
						changedProperties.add(parent + "." + field.getName());
					}
				} else {
					difference(value1, value2, changedProperties, parent + "." + field.getName());
				}
			}
		}
		path.remove(objectForFields);
		logger.debug("ObjectComparisionUtility: changedProperties: " + changedProperties);	
		logger.debug("ObjectComparisionUtility: changedProperties completed ");
	}
	
	// The objects being compared on this thread's current path, by identity.
	private static final ThreadLocal<Set<Object>> ON_PATH = ThreadLocal.withInitial(
			() -> Collections.newSetFromMap(new IdentityHashMap<>()));

    /**
     * Wrapper classes, because reflection boxes primitive field values, and enums, compared as
     * values. Any other type, including collections, is compared by recursing into its fields.
     */
    private static final Set<Class> BASE_TYPES = new HashSet<Class>(Arrays.asList(
            new Class[] {
                    String.class,
                    Boolean.class,
                    Character.class,
                    Byte.class,
                    Short.class,
                    Integer.class,
                    Long.class,
                    Float.class,
                    Double.class,
                    Void.class
            }
    ));

	public static boolean isBaseType(Class clazz) {
		return BASE_TYPES.contains(clazz) || Enum.class.isAssignableFrom(clazz);
    }
}
