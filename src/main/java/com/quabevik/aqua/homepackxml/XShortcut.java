/*
 * Holds one shortcut element, a leaf item with no children, as a flat set of string and int
 * properties, each mapped to a sub-element of the same tag. String fields are written only when
 * non-null, escaped with escapeXml11, and read back through nextText, so characters such as & and
 * < survive a round trip.
 */
package com.quabevik.aqua.homepackxml;

@Tag(value = "shortcut", version = 1)
public class XShortcut extends XItem {
	@Tag(value = "cell", version = 1)
	private String cell;
	
	@Tag(value = "component", version = 1)
	private String component;
	
	/**
	 * Version 7: left out when writing versions below 7, but still filled on read whenever
	 * present.
	 */
	@Tag(value = "component-version", version = 7)
	private String componentVersion;
	
	@Tag(value = "intent", version = 1)
	private String intent;
	
	@Tag(value = "system-app-kind", version = 1)
	private String systemAppKind;
	
	/**
	 * Tagged version 1 here, while XFolder tags its preview version 2, so a version-1 write keeps
	 * it only for shortcuts.
	 */
	@Tag(value = "preview", version = 1)
	private String preview;
	
	/**
	 * At version 7 or later these four ints are always written, as 0 when unset, and older writes
	 * drop them. On read, text that Integer.parseInt rejects, including an empty element, throws
	 * NumberFormatException and aborts the whole parse.
	 */
	@Tag(value = "preview-width", version = 7)
    private int previewWidth;
    
    @Tag(value = "preview-height", version = 7)
    private int previewHeight;
    
    @Tag(value = "preview-offset-x", version = 7)
    private int previewOffsetX;
    
    @Tag(value = "preview-offset-y", version = 7)
    private int previewOffsetY;
	
	@Tag(value = "original-icon", version = 1)
	private String originalIcon;
	
	@Tag(value = "custom-icon", version = 1)
	private String customIcon;
	
	@Tag(value = "original-title", version = 1)
	private String originalTitle;
	
	@Tag(value = "custom-title", version = 1)
	private String customTitle;
	
	@Tag(value = "title-color", version = 1)
	private String titleColor;
	
	@Tag(value = "label-shown", version = 1)
	private String labelShown;
	
	/**
	 * Tagged version 1 here but version 2 in XFolder, so a version-1 write includes scale-mode for
	 * shortcuts and leaves it out for folders.
	 */
	@Tag(value = "scale-mode", version = 1)
	private String scaleMode;
	
	@Tag(value = "custom-intent", version = 1)
    private String customIntent;
	
	/**
	 * Kept public with no arguments because XItemContainer.unmarshalChild builds parsed shortcuts
	 * with Class.newInstance.
	 */
	public XShortcut() {
	}
	
	public String getCell() {
		return cell;
	}

	public void setCell(String cell) {
		this.cell = cell;
	}

	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public String getIntent() {
		return intent;
	}

	public void setIntent(String intent) {
		this.intent = intent;
	}

	public String getSystemAppKind() {
		return systemAppKind;
	}

	public void setSystemAppKind(String systemAppKind) {
		this.systemAppKind = systemAppKind;
	}

	public String getPreview() {
		return preview;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public String getOriginalIcon() {
		return originalIcon;
	}

	public void setOriginalIcon(String originalIcon) {
		this.originalIcon = originalIcon;
	}

	public String getCustomIcon() {
		return customIcon;
	}

	public void setCustomIcon(String customIcon) {
		this.customIcon = customIcon;
	}

	public String getOriginalTitle() {
		return originalTitle;
	}

	public void setOriginalTitle(String originalTitle) {
		this.originalTitle = originalTitle;
	}

	public String getCustomTitle() {
		return customTitle;
	}

	public void setCustomTitle(String customTitle) {
		this.customTitle = customTitle;
	}
	
	public String getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}

	public String getLabelShown() {
		return labelShown;
	}

	public void setLabelShown(String labelShown) {
		this.labelShown = labelShown;
	}

    public String getScaleMode() {
		return scaleMode;
	}

	public void setScaleMode(String scaleMode) {
		this.scaleMode = scaleMode;
	}

	public String getCustomIntent() {
        return customIntent;
    }

    public void setCustomIntent(String customIntent) {
        this.customIntent = customIntent;
    }

	public String getComponentVersion() {
		return componentVersion;
	}

	public void setComponentVersion(String componentVersion) {
		this.componentVersion = componentVersion;
	}

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public int getPreviewOffsetX() {
        return previewOffsetX;
    }

    public void setPreviewOffsetX(int previewOffsetX) {
        this.previewOffsetX = previewOffsetX;
    }

    public int getPreviewOffsetY() {
        return previewOffsetY;
    }

    public void setPreviewOffsetY(int previewOffsetY) {
        this.previewOffsetY = previewOffsetY;
    }
}
