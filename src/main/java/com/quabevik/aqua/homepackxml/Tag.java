package com.quabevik.aqua.homepackxml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Element name of an item class or of a field, and the homepack version that introduced it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface Tag {
	// Element name as written in the XML, such as package-name or cell.
	String value();

	// Homepack version that introduced it; 1 for the first format.
	int version();
}
