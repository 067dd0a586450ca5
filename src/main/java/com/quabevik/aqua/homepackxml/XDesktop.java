/*
 * Version-1 container element whose child elements are read as panels.
 */
package com.quabevik.aqua.homepackxml;

@Tag(value = "desktop", version = 1)
@Children(XPanel.class)
public class XDesktop extends XItemContainer {
}
