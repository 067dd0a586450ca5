/*
 * Version-1 container element that reads only application items as children.
 */
package com.quabevik.aqua.homepackxml;

@Tag(value = "applications", version = 1)
@Children(XApplication.class)
public class XApplications extends XItemContainer {
}
