/*
 * Holds one desktop panel: string properties written as sub-elements, plus widget, shortcut and
 * folder children. inmargin and outmargin are version 3, so writing version 1 or 2 leaves them out
 * while the deprecated margin is still written.
 */
package com.quabevik.aqua.homepackxml;

@Tag(value = "panel", version = 1)
@Children({ XWidget.class, XShortcut.class, XFolder.class })
public class XPanel extends XItemContainer {
	@Tag(value = "screenshot", version = 1)
	private String screenshot;
	
	@Tag(value = "grid", version = 1)
	private String grid;
	
	@Tag(value = "background", version = 1)
	private String background;
	
	@Deprecated
	@Tag(value = "margin", version = 1)
	private String margin;
	
	@Tag(value = "inmargin", version = 3)
	private String inmargin;
	
	@Tag(value = "outmargin", version = 3)
	private String outmargin;
	
	public XPanel() {
	}
	
	// Limits the children to the three types in the Children annotation, and parsing creates only
	// those. The exception therefore comes from direct calls with another type, and a null child
	// also throws here, unlike in the base class, which ignores it.
	public void addChild(XItem child) {
		if (child instanceof XWidget || child instanceof XShortcut || child instanceof XFolder) {
			super.addChild(child);
		} else {
			throw new RuntimeException();
		}
    }
	
	public String getScreenshot() {
		return screenshot;
	}

	public void setScreenshot(String screenshot) {
		this.screenshot = screenshot;
	}

	public String getGrid() {
		return grid;
	}

	public void setGrid(String grid) {
		this.grid = grid;
	}
	
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}

	@Deprecated
	public String getMargin() {
		return margin;
	}
	
	@Deprecated
	public void setMargin(String margin) {
		this.margin = margin;
	}
    
	public String getInMargin() {
		return inmargin;
	}
	
	public void setInMargin(String inMargin) {
		this.inmargin = inMargin;
	}
	
	public String getOutMargin() {
		return outmargin;
	}
	
	public void setOutMargin(String outMargin) {
		this.outmargin = outMargin;
	}
}
