/*
 * Three string fields, each mapped by its Tag to a version-1 child element, exposed only through
 * getters; nothing in this class sets them.
 */
package com.quabevik.aqua.homepackxml;

/**
 * Leaf element: an application that the homepack refers to.
 */
@Tag(value = "application", version = 1)
public class XApplication extends XItem {
	@Tag(value = "package-name", version = 1)
	private String packageName;
	
	@Tag(value = "icon", version = 1)
	private String icon;
	
	@Tag(value = "label", version = 1)
	private String label;
	
	public String getPackageName() {
		return packageName;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public String getLabel() {
		return label;
	}
}
