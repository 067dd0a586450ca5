/*
 * Holds one folder element of the homepack XML: each annotated field maps to a sub-element of the
 * same tag, which XItem reads and writes reflectively, and nested shortcut elements become
 * children through XItemContainer. Fields tagged version 2 or 7 are left out when writing an older
 * version, so a version-1 write keeps only cell, label-shown, bg-icon, title and the nested items.
 */
package com.quabevik.aqua.homepackxml;

@Tag(value = "folder", version = 1)
@Children(XShortcut.class)
public class XFolder extends XItemContainer {
	@Tag(value = "cell", version = 1)
	private String cell;
	
	@Tag(value = "label-shown", version = 1)
	private String labelShown;
	
	@Tag(value = "bg-icon", version = 1)
	private String bgIcon;
	
	@Tag(value = "title", version = 1)
	private String title;
	
	@Tag(value = "scale-mode", version = 2)
    private String scaleMode;
    
    @Tag(value = "preview", version = 2)
    private String preview;
    
    /**
     * The four int preview fields are boxed to non-null Integers when written, so at version 7 or
     * later they always appear, as 0 if never set. Reading them uses Integer.parseInt, so empty or
     * non-numeric text throws.
     */
    @Tag(value = "preview-width", version = 7)
    private int previewWidth;
    
    @Tag(value = "preview-height", version = 7)
    private int previewHeight;
    
    @Tag(value = "preview-offset-x", version = 7)
    private int previewOffsetX;
    
    @Tag(value = "preview-offset-y", version = 7)
    private int previewOffsetY;
	
	/**
	 * The public no-arg constructor is needed because XItemContainer.unmarshalChild creates parsed
	 * children with Class.newInstance.
	 */
	public XFolder() {
	}
	
	public String getCell() {
		return cell;
	}

	public void setCell(String cell) {
		this.cell = cell;
	}

	public String getBgIcon() {
		return bgIcon;
	}

	public void setBgIcon(String bgIcon) {
		this.bgIcon = bgIcon;
	}

	public String getLabelShown() {
		return labelShown;
	}

	public void setLabelShown(String labelShown) {
		this.labelShown = labelShown;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getScaleMode() {
		return scaleMode;
	}

	public void setScaleMode(String scaleMode) {
		this.scaleMode = scaleMode;
	}

	public String getPreview() {
		return preview;
	}

	public void setPreview(String preview) {
		this.preview = preview;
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
