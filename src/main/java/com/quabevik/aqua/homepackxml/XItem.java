/*
 * Base of every homepack element: maps an object to one XML element reflectively, taking the
 * element name from the Tag on its class and writing each Tag-annotated field as a text
 * sub-element. marshal writes the fields whose version fits and then lets subclasses write
 * children; unmarshal fills fields from matching sub-elements and hands any other start tag to
 * unmarshalChild. Each item also keeps a link to the container it belongs to.
 */
package com.quabevik.aqua.homepackxml;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.xmlpull.v1.XmlPullParser;

public abstract class XItem {
	
	private XItem parent;
	
    /**
     * The UTF-8 writer is flushed at the end of marshal but not closed, so the caller still owns
     * and closes the stream.
     */
    public void marshal(OutputStream stream) throws Exception {
        OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
        marshal(writer);
    }
    
    public void marshal(Writer writer) throws Exception {
        marshal(writer, XHomepack.VERSION.CURRENT_VERSION);
    }
    
    public void marshal(Writer writer, int marshalVersion) throws Exception {
    	Class<?> cls = getClass();
    	Tag tag = cls.getAnnotation(Tag.class);
    	if (tag == null) {
    		throw new AssertionError();
    	}
    	// An element newer than the requested version cannot be written at all, while a newer
    	// field is only left out below.
    	if (tag.version() > marshalVersion) {
    		throw new AssertionError();
    	}
    	
    	writer.write("<" + tag.value() + ">");
    	
    	List<Field> fields = getAllFields(cls);
    	for (Field field : fields) {
        	Tag fieldTag = field.getAnnotation(Tag.class);
        	if (fieldTag != null) {
        		// For example, at marshalVersion 2 an XFolder writes scale-mode (version 2) but
        		// not preview-width (version 7). Null values are skipped; boxed primitives are
        		// never null, so they are always written.
        		if (fieldTag.version() <= marshalVersion) {
        			field.setAccessible(true);
        	    	Object object = field.get(this);
        	    	if (object != null) {
        	    		writer.write("<" + fieldTag.value() + ">");
        	    		writer.write(StringEscapeUtils.escapeXml11(object.toString()));
        	    		writer.write("</" + fieldTag.value() + ">");
        	    	}
        		}
        	}
        }
    	marshalChildren(writer, marshalVersion);
    	
    	writer.write("</" + tag.value() + ">");
    	writer.flush();
    }
    
    /**
     * Collects the declared fields of the class and then of each superclass in turn, stopping at
     * the first class without a Tag. Callers skip any field in the list that has no Tag.
     */
    private List<Field> getAllFields(Class<?> cls) {
    	List<Field> fields = new ArrayList<Field>();
    	do {
    		Tag tag = cls.getAnnotation(Tag.class);
            if (tag != null) { 	
            	fields.addAll(Arrays.asList(cls.getDeclaredFields()));
            	cls = cls.getSuperclass();
            } else {
            	break;
            }
        } while (true);
    	return fields;
    }
    
    protected void marshalChildren(Writer writer, int marshalVersion) throws Exception {
    }
    
    /**
     * Expects the parser to sit on this item's start tag. Each loop step reads one event: a start
     * tag matching a field takes its text through nextText, which ends on that field's end tag;
     * TEXT is ignored; any other event, normally this item's end tag, ends the method. Field
     * versions are not checked when reading.
     */
    public void unmarshal(XmlPullParser parser) throws Exception {
    	Class<?> cls = getClass();
    	Tag tag = cls.getAnnotation(Tag.class);
    	if (tag == null) {
    		throw new AssertionError();
    	}
    	
        String name = null;
        while (true) {
            int eventType = parser.next();
            switch (eventType) {
            case XmlPullParser.START_TAG:
            	name = parser.getName();
            	
            	List<Field> fields = getAllFields(cls);
            	boolean itemTag = true;
            	for (Field field : fields) {
                	tag = field.getAnnotation(Tag.class);
                	if (tag != null) {
            			if (name.equals(tag.value())) {
            				itemTag = false;
            				field.setAccessible(true);
            				setFieldValueAsString(this, field, parser.nextText());
            				break;
            			}
                	}
                }
            	
            	if (itemTag) {
            		unmarshalChild(parser);
            	} 
                break;
            case XmlPullParser.TEXT:
                break;
            default:
                return;
            }
        }
    }
    
    /**
     * Converts the element text to the field's type. Boolean.parseBoolean gives true only for
     * "true" in any case, the numeric parsers throw NumberFormatException on empty or bad text,
     * and any other field type throws IllegalStateException.
     */
    private void setFieldValueAsString(Object object, Field field, String value) throws Exception {
    	Class<?> type = field.getType();
    	Object fieldValue = null;
    	if (type == String.class) {
			fieldValue = value;
		} else if (type == int.class || type == Integer.class) {
			fieldValue = Integer.parseInt(value);
		} else if (type == long.class || type == Long.class) {
			fieldValue = Long.parseLong(value);
		} else if (type == short.class || type == Short.class) {
			fieldValue = Short.parseShort(value);
		} else if (type == boolean.class || type == Boolean.class) {
			fieldValue = Boolean.parseBoolean(value);
		} else if (type == float.class || type == Float.class) {
			fieldValue = Float.parseFloat(value);
		} else if (type == double.class || type == Double.class) {
			fieldValue = Double.parseDouble(value);
		} else {
			throw new IllegalStateException(type + " type field not supported!");
		}
    	field.set(object, fieldValue);
    }
    
    protected void unmarshalChild(XmlPullParser parser) throws Exception {
    }


    public void setParent(XItem parent){
    	this.parent = parent;
    }
    
    public XItem getParent(){
    	return this.parent;
    }
}
