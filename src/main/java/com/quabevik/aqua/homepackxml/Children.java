package com.quabevik.aqua.homepackxml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Item classes that a container reads as its child elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Children {
	/**
	 * Each class listed must extend XItem, as the type bound requires.
	 */
	Class<? extends XItem>[] value();
}
