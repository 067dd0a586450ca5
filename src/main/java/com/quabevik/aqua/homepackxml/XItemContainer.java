/*
 * Adds an ordered child list to XItem, owns each child's parent link, and supplies the child
 * halves of writing and parsing. Children are written in list order. While parsing, a start tag
 * naming one of the classes in the container's Children annotation creates, parses and adds that
 * child, and other elements are skipped.
 */
package com.quabevik.aqua.homepackxml;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public abstract class XItemContainer extends XItem implements Iterable<XItem> {
	
	private List<XItem> children = new ArrayList<XItem>();
	
    public void addChild(XItem child) {
    	if (child == null) {
    		return;
    	}
    	// An item belongs to one container at a time and must be removed from the old one before
    	// it is added here.
    	if (child.getParent() != null) {
    	    throw new IllegalStateException("item already has a parent!");
    	}
    	
    	child.setParent(this);
    	children.add(child);
    }
    
    public void removeChild(XItem child) {
    	if (child == null) {
    		return;
    	}
    	child.setParent(null);
    	children.remove(child);
    }
    
    /**
     * Does not reset the children's parent, so adding one of them to a container afterwards
     * throws.
     */
    public void removeAllChildren() {
    	children.clear();
    }
    
    public int getChildCount() {
    	return children.size();
    }
    
    public XItem getChildAt(int index) {
    	return children.get(index);
    }
    
    public Iterator<XItem> iterator() {
    	return children.iterator();
    }
    
    protected final void marshalChildren(Writer writer, int marshalVersion) throws Exception {
    	for(XItem child : children) {
    		child.marshal(writer, marshalVersion);
    	}
    }
    
    protected final void unmarshalChild(XmlPullParser parser) throws Exception {
    	String name = parser.getName();
    	Class<?> cls = getClass();
    	Children children = cls.getAnnotation(Children.class);
    	// Without a Children annotation nothing is consumed and the method returns.
    	if (children != null) {
    		for (Class<? extends XItem> xClass : children.value()) {
    			Tag tag = xClass.getAnnotation(Tag.class);
    	    	if (tag == null) {
    	    		throw new AssertionError();
    	    	}
    	    	
    	    	if (name.equals(tag.value())) {
    	    		XItem child = xClass.newInstance();
    	    		child.unmarshal(parser);
    	    		addChild(child);
        			return;
    	    	}
    		}  
    		
    		// Unknown child tag: skip until its own end tag, nested elements included.
    		int depth = 0;
    		// Trace for <x><y>t</y></x> entered at <x>: start y raises depth to 1, the text is
    		// ignored, end y drops it to 0, and end x finds 0 and returns.
    		while (true) {
    			int eventType = parser.next();
    			switch (eventType) {
    				case XmlPullParser.START_TAG:
    					depth++;
    					break;
    				case XmlPullParser.TEXT:
    					break;
    				default:
    					if (depth-- == 0) {
    						return ;
    					}
    			}
    		}
    	}
	}
    
}
