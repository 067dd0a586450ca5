/*
 * Represents the root homepack element and is the entry point for turning a whole homepack XML
 * string into an item tree and back. Parsing runs a pull parser through the reflective XItem and
 * XItemContainer code, and writing prepends an XML 1.1 declaration. The workspace and applications
 * children are also cached in fields, which addChild and removeChild keep in step so the getters
 * and validate reach them directly. validate checks required fields and structure, and visit walks
 * the tree depth-first with one visitor callback per known item type.
 */
package com.quabevik.aqua.homepackxml;

import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@Tag(value = "homepack", version = 1)
@Children({ XWorkspace.class, XApplications.class })
public class XHomepack extends XItemContainer {
	
	// Format version numbers for marshal. CURRENT_VERSION is what XItem.marshal(Writer) uses for
	// items other than a homepack, which overrides that method.
	public class VERSION {
		public static final int VERSION_1 = 1;
		public static final int VERSION_2 = 2;
		public static final int VERSION_3 = 3;
		public static final int VERSION_4 = 4;
		public static final int VERSION_5 = 5;
		public static final int VERSION_6 = 6;
		public static final int VERSION_7 = 7;
		public static final int VERSION_8 = 8;
		public static final int VERSION_10 = 10;
		public static final int CURRENT_VERSION = VERSION_10;
	}
	
	// Checked exception thrown by validate on the first failed check; the message names the
	// missing or bad element.
	public static class ValidationException extends Exception {
		private static final long serialVersionUID = 1L;

		public ValidationException(String msg) {
			super(msg);
    	}
    }
	
    @Tag(value = "version", version = 1)
    private String version;
    
    @Tag(value = "description", version = 1)
    private String description;
    
    @Tag(value = "density-dpi", version = 1)
    private String densityDpi;
    
    // Has no Tag, so it is not written as a field; it is written as a child through
    // marshalChildren.
    private XWorkspace workspace;
    
    private XApplications applications;

    public XHomepack() {
    }
    
    public XHomepack(String homepackXml) throws Exception {
    	this.unmarshal(homepackXml);
    }
    
    // Keeps at most one workspace and one applications child: a new one first detaches the old
    // one, clearing its parent. A null child matches no branch and the superclass ignores it, so
    // setWorkspace(null) leaves the current workspace in place.
    public void addChild(XItem child) {
    	if (child instanceof XWorkspace) {
    		removeChild(this.workspace);
    		this.workspace = (XWorkspace)child;
		} else if (child instanceof XApplications) {
			removeChild(this.applications);
			this.applications = (XApplications)child;
		}
    	super.addChild(child);
    }
    
    // Clears a cached field only when that exact instance is removed, then detaches it from the
    // child list.
    public void removeChild(XItem child) {
    	if (child == this.workspace) {
			this.workspace = null;
		} else if (child == this.applications) {
			this.applications = null;
		}
    	super.removeChild(child);
    }

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getDensityDpi() {
        return densityDpi;
    }
    public void setDensityDpi(String densityDpi) {
        this.densityDpi = densityDpi;
    }
    
    public XWorkspace getWorkspace() {
		return workspace;
	}

	public void setWorkspace(XWorkspace workspace) {
		this.addChild(workspace);
	}

	public XApplications getApplications() {
		return applications;
	}

	public void setApplications(XApplications applications) {
		this.addChild(applications);
	}

	// Writes using the version stored in this homepack.
	public void marshal(Writer out) throws Exception {
        // Integer.parseInt throws NumberFormatException when version is null or not numeric, as
        // after the no-arg constructor with no setVersion. XItem.marshal(OutputStream) also
        // reaches this method for a homepack.
        marshal(out, Integer.parseInt(version));
    }
    
    public void marshal(Writer out, int version) throws Exception {
    	// The declaration says XML 1.1 to match the escapeXml11 escaping that XItem applies to
    	// field text.
    	out.write("<?xml version=\"1.1\" encoding=\"UTF-8\"?>");
    	// The version tag must match the version actually written. The field is swapped for the
    	// call and restored even if super.marshal throws.
    	String originalVersion = this.version;
    	this.version = String.valueOf(version);
    	try {
    		super.marshal(out, version);
    	} finally {
    		this.version = originalVersion;
    	}
    }
    
    public String marshalToString() throws Exception {
    	// Writes version 10 whatever the stored version field holds, unlike marshal(Writer).
    	return marshalToString(VERSION.VERSION_10);
    }
    
    public String marshalToString(int version) throws Exception {
    	StringWriter sw = new StringWriter();
    	marshal(sw, version);
    	return sw.toString();
    }
    
    // The first event must be the root START_TAG, but its name is not checked, so any root element
    // is read as a homepack. XItem.unmarshal consumes through the root END_TAG, and anything after
    // it other than the end of the document throws.
    public void unmarshal(XmlPullParser parser) throws Exception {
    	if (parser.next() != XmlPullParser.START_TAG) {
            throw new RuntimeException();
        }
    	super.unmarshal(parser);
    	if (parser.next() != XmlPullParser.END_DOCUMENT) {
            throw new RuntimeException();
        }
    }
    
    // Fields and children already present are not cleared first: parsed values overwrite fields,
    // parsed children are added, and a parsed workspace or applications replaces the cached one
    // through addChild.
    public void unmarshal(String homepackXml) throws Exception {
    	XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = xmlPullParserFactory.newPullParser();
        parser.setInput(new StringReader(homepackXml));

        unmarshal(parser);
    }
    
    // Checks run in this order and stop at the first failure; for example density-dpi "480dpi"
    // fails with "bad <density-dpi>" even when the workspace is also missing. Applications are
    // optional, but when present each application needs a package name, an icon and a label.
    public void validate() throws ValidationException {
    	if (version == null) {
			throw new ValidationException("missing <version>");
		}
     
    	if (description == null) {
			throw new ValidationException("missing <description>");
		}
    	
    	if (densityDpi == null) {
			throw new ValidationException("missing <density-dpi>");
		} else {
			try {
				Integer.parseInt(densityDpi);
			} catch (NumberFormatException e) {
				throw new ValidationException("bad <density-dpi>");
			}
		}
    	
    	if (workspace == null) {
    		throw new ValidationException("missing <workspace>");
    	}
    	
    	if (workspace.getDesktop() == null) {
			throw new ValidationException("missing <desktop>");
		}
    	
    	if (workspace.getDock() == null) {
			throw new ValidationException("missing <dock>");
		}

    	if (workspace.getDesktop().getChildCount() == 0) {
    		throw new ValidationException("no <panel> in <desktop>");
    	}

        // Each desktop child is cast to XPanel, so another child type there ends in a
        // ClassCastException rather than a ValidationException.
        for (XItem panelItem : workspace.getDesktop()) {
    		XPanel panel = (XPanel)panelItem;
    		if (panel.getScreenshot() == null) {
    			throw new ValidationException("no <screenshot> in <panel>");
    		}
    		if (panel.getGrid() == null) {
    			throw new ValidationException("no <grid> in <panel>");
    		}
    	}
    	
    	if (applications != null) {
			for (XItem app : applications) {
				XApplication application = (XApplication)app;
				if (application.getPackageName() == null)
    				throw new ValidationException("no <package-name> in <application>");
    			if (application.getIcon() == null)
    				throw new ValidationException("no <icon> in <application>");
    			if (application.getLabel() == null)
    				throw new ValidationException("no <label> in <application>");
			}
		}
    }
    
    public void visit(XHomepackVisitor visitor) {
    	visit(this, visitor);
    }
    
    // Pre-order depth-first walk: a node's callback runs before its children, which follow list
    // order. The first matching type in the chain wins, and an item matching none gets no callback
    // but its children are still visited.
    private static void visit(XItem item, XHomepackVisitor visitor) {
    	if (item instanceof XHomepack) {
    		visitor.visitHomepack((XHomepack)item);
    	} else if (item instanceof XWorkspace) {
    		visitor.visitWorkspace((XWorkspace)item);
    	} else if (item instanceof XDesktop) {
    		visitor.visitDesktop((XDesktop)item);
    	} else if (item instanceof XPanel) {
    		visitor.visitPanel((XPanel)item);
    	} else if (item instanceof XFolder) {
    		visitor.visitFolder((XFolder)item);
    	} else if (item instanceof XShortcut) {
    		visitor.visitShortcut((XShortcut)item);
    	} else if (item instanceof XWidget) {
    		visitor.visitWidget((XWidget)item);
    	} else if (item instanceof XDock) {
    		visitor.visitDock((XDock)item);
    	} else if (item instanceof XDisplayOptions) {
    		visitor.visitDisplayOptions((XDisplayOptions)item);
    	} else if (item instanceof XApplications) {
    		visitor.visitApplications((XApplications)item);
    	} else if (item instanceof XApplication) {
    		visitor.visitApplication((XApplication)item);
    	} 
    	
    	if (item instanceof XItemContainer) {
    		for (XItem child : (XItemContainer)item) {
    			visit(child, visitor);
    		}
    	}
    }
    
    public static interface XHomepackVisitor {
    	public void visitHomepack(XHomepack homepack);
    	public void visitWorkspace(XWorkspace workspace);
    	public void visitDesktop(XDesktop desktop);
    	public void visitPanel(XPanel panel);
    	public void visitFolder(XFolder folder);
    	public void visitShortcut(XShortcut shortcut);
    	public void visitWidget(XWidget widget);
    	public void visitDock(XDock dock);
    	public void visitDisplayOptions(XDisplayOptions displayOptions);
    	public void visitApplications(XApplications applications);
    	public void visitApplication(XApplication application);
    }
    
    // Empty implementations, so a visitor can extend this class and override only the callbacks it
    // needs.
    public static class XHomepackVisitorAdapter implements XHomepackVisitor {
		public void visitHomepack(XHomepack homepack) {}
		public void visitWorkspace(XWorkspace workspace) {}
		public void visitDesktop(XDesktop desktop) {}
		public void visitPanel(XPanel panel) {}
		public void visitFolder(XFolder folder) {}
		public void visitShortcut(XShortcut shortcut) {}
		public void visitWidget(XWidget widget) {}
		public void visitDock(XDock dock) {}
		public void visitDisplayOptions(XDisplayOptions displayOptions) {}
		public void visitApplications(XApplications applications) {}
		public void visitApplication(XApplication application) {}
    }
    
}
