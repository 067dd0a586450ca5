/*
 * Version-1 container reading shortcut and folder items as its children.
 */
package com.quabevik.aqua.homepackxml;

@Tag(value = "dock", version = 1)
@Children({ XShortcut.class, XFolder.class })
public class XDock extends XItemContainer {
}
