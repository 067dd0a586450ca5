package com.quabevik.aqua.homepackxml;

/**
 * Holds at most one desktop and one dock, the way XHomepack holds its workspace.
 */
@Tag(value = "workspace", version = 1)
@Children({ XDesktop.class, XDock.class, XDisplayOptions.class })
public class XWorkspace extends XItemContainer {
	
	private XDesktop desktop;
	
	private XDock dock;
	
	// A second desktop or dock replaces the first, which is detached.
	public void addChild(XItem child) {
		if (child instanceof XDesktop) {
			removeChild(this.desktop);
			this.desktop = (XDesktop)child;
		} else if (child instanceof XDock) {
			removeChild(this.dock);
			this.dock = (XDock)child;
		}
		// Display options are added without a field; only the desktop and dock are tracked.
		super.addChild(child);
	}
	
	public void removeChild(XItem child) {
		// Clears the field before detaching, so a getter never returns a removed child.
		if (child == this.desktop) {
			this.desktop = null;
		} else if (child == this.dock) {
			this.dock = null;
		}
		super.removeChild(child);
	}
	
	public XDesktop getDesktop() {
		return desktop;
	}
	
	public XDock getDock() {
		return dock;
	}
}
