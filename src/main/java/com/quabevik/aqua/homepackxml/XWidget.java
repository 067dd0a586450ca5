package com.quabevik.aqua.homepackxml;

/**
 * Leaf element placed on a panel.
 */
@Tag(value = "widget", version = 1)
public class XWidget extends XItem {
	/**
	 * Cell span as text, such as "0,0,4,2" in the shipped document.
	 */
	@Tag(value = "cell", version = 1)
	private String cell;
	
	public String getCell() {
		return cell;
	}
}
